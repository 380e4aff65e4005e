package app.data;

import G7.E_2;

import M7.a_2;

import P1.B_2;

import T1.f_2;

import X.L_2;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

public final class UserSessionRepository {
    /**
     * These strings name stored entries; changing one loses the values already saved under it.
     */
    public static final f_2 AUTH_STATE_KEY = new f_2("auth_state");
    public static final f_2 FIT_WALLPAPER_KEY = new f_2("fit_wallpaper_to_screen");
    public static final f_2 THEME_KEY = new f_2("theme");
    public final Application application;
    public final FirebaseAuth firebaseAuth;
    public final B_2 profileDataStore;
    public final B_2 settingsDataStore;
    public final L_2 userPrefs;

    public UserSessionRepository(Application application, FirebaseAuth firebaseAuth) {
        x7.b_2.D(firebaseAuth, "firebaseAuth");
        this.application = application;
        this.firebaseAuth = firebaseAuth;
        // Each of the three wrappers takes its own flow from the store.
        h8.h_2 data = AppDataStore.dataStore(application).a.b();
        this.userPrefs = new L_2(1, data, this);
        h8.h_2 data2 = AppDataStore.dataStore(application).a.b();
        this.settingsDataStore = new B_2(data2, 6);
        h8.h_2 data3 = AppDataStore.dataStore(application).a.b();
        this.profileDataStore = new B_2(data3, 7);
    }

    public final Object saveAuthState(AuthState authState, L7.e_2 continuation) {
        Object result = AppDataStore.dataStore(this.application).a(new T1.i_2(new SaveAuthStateAction(authState, null), null), continuation);
        // Passes COROUTINE_SUSPENDED through when the edit suspends; otherwise the caller gets
        // unit.
        return result == a_2.COROUTINE_SUSPENDED ? result : E_2.a;
    }
}
