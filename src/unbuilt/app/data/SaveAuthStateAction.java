/*
 * Passes UserSessionRepository.AUTH_STATE_KEY and the name() of the given auth state to the e
 * method of the object bound by create. invoke chains create with invokeSuspend and returns E_2.a.
 */
package app.data;

import G7.E_2;

import M7.a_2;

import N7.i_2;

import T1.f_2;

public final class SaveAuthStateAction extends i_2 implements U7.e_2 {

    public Object preferences;

    public final AuthState state;

    public SaveAuthStateAction(AuthState authState, L7.e_2 continuation) {
        super(2, continuation);
        this.state = authState;
    }

    @Override
    public final L7.e_2 create(Object obj, L7.e_2 continuation) {
        SaveAuthStateAction saveAuthStateAction = new SaveAuthStateAction(this.state, continuation);
        // preferences is set only here. invokeSuspend on an instance not made by create casts
        // null, and getClass() then throws.
        saveAuthStateAction.preferences = obj;
        return saveAuthStateAction;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SaveAuthStateAction saveAuthStateAction = (SaveAuthStateAction) create((T1.b_2) obj, (L7.e_2) completion);
        E_2 unit = E_2.a;
        // Runs invokeSuspend at once on the new instance and ignores its return value.
        saveAuthStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        T1.b_2 mutablePreferences = (T1.b_2) this.preferences;
        String name = this.state.name();
        mutablePreferences.getClass();
        f_2 key = UserSessionRepository.AUTH_STATE_KEY;
        x7.b_2.D(key, "key");
        mutablePreferences.e(key, name);
        return E_2.a;
    }
}
