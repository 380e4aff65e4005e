/*
 * Hands UserSessionRepository.FIT_WALLPAPER_KEY and the fitToScreen flag, boxed as a Boolean, to
 * the e method of the object passed to create. invoke binds that object to a new instance, runs
 * invokeSuspend on it directly, then returns E_2.a.
 */
package app.data;

import G7.E_2;

import M7.a_2;

import N7.i_2;

import T1.f_2;

public final class SaveFitWallpaperAction extends i_2 implements U7.e_2 {

    public Object preferences;

    public final boolean fitToScreen;

    public SaveFitWallpaperAction(boolean fitToScreen, L7.e_2 continuation) {
        super(2, continuation);
        this.fitToScreen = fitToScreen;
    }

    @Override
    public final L7.e_2 create(Object obj, L7.e_2 continuation) {
        SaveFitWallpaperAction saveFitWallpaperAction = new SaveFitWallpaperAction(this.fitToScreen, continuation);
        // Only this path fills preferences; the constructor leaves it null, which the getClass()
        // call in invokeSuspend would reject with an exception.
        saveFitWallpaperAction.preferences = obj;
        return saveFitWallpaperAction;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SaveFitWallpaperAction saveFitWallpaperAction = (SaveFitWallpaperAction) create((T1.b_2) obj, (L7.e_2) completion);
        E_2 unit = E_2.a;
        saveFitWallpaperAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        T1.b_2 mutablePreferences = (T1.b_2) this.preferences;
        // Autoboxing turns the primitive into Boolean.TRUE or Boolean.FALSE before it is passed
        // on.
        Boolean bool = this.fitToScreen;
        mutablePreferences.getClass();
        f_2 key = UserSessionRepository.FIT_WALLPAPER_KEY;
        x7.b_2.D(key, "key");
        mutablePreferences.e(key, bool);
        return E_2.a;
    }
}
