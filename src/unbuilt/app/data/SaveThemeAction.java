/*
 * Takes the target of a WallpaperTargetRequest and passes its name() with
 * UserSessionRepository.THEME_KEY to the e method of the object bound by create. invoke pairs
 * create with a direct invokeSuspend call and returns E_2.a, so invokeSuspend has run before
 * invoke returns.
 */
package app.data;

import G7.E_2;

import M7.a_2;

import N7.i_2;

import T1.f_2;

import auth.WallpaperTargetRequest;

public final class SaveThemeAction extends i_2 implements U7.e_2 {

    public Object preferences;

    public final WallpaperTargetRequest settings;

    public SaveThemeAction(WallpaperTargetRequest wallpaperTargetRequest, L7.e_2 continuation) {
        super(2, continuation);
        this.settings = wallpaperTargetRequest;
    }

    @Override
    public final L7.e_2 create(Object obj, L7.e_2 continuation) {
        SaveThemeAction saveThemeAction = new SaveThemeAction(this.settings, continuation);
        // invokeSuspend depends on this assignment; on an instance built only by the constructor,
        // the cast yields null and getClass() throws.
        saveThemeAction.preferences = obj;
        return saveThemeAction;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SaveThemeAction saveThemeAction = (SaveThemeAction) create((T1.b_2) obj, (L7.e_2) completion);
        E_2 unit = E_2.a;
        saveThemeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        T1.b_2 mutablePreferences = (T1.b_2) this.preferences;
        // Both settings and its target must be non-null here.
        String name = this.settings.target.name();
        mutablePreferences.getClass();
        f_2 key = UserSessionRepository.THEME_KEY;
        x7.b_2.D(key, "key");
        mutablePreferences.e(key, name);
        return E_2.a;
    }
}
