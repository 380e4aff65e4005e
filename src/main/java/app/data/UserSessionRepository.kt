/*
 * Stores the sign-in state and two settings in the app's Preferences DataStore and exposes each as
 * a Flow. Each reader maps every preferences snapshot to one value, with a default for a missing
 * key. Each save method writes one key in an edit transaction, after which every reader emits
 * again.
 */
package app.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.model.DarkThemeConfig
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's one DataStore: two instances on one file would fail. */
val Context.dataStore by preferencesDataStore(name = "settings")

/**
 * application supplies the single dataStore declared above; isSignedIn consults firebaseAuth.
 */
class UserSessionRepository(val application: Application, val firebaseAuth: FirebaseAuth) {
    companion object {
        /**
         * These strings name stored entries; changing one loses the values already saved under it.
         */
        val AUTH_STATE_KEY = stringPreferencesKey("auth_state")
        val FIT_WALLPAPER_KEY = booleanPreferencesKey("fit_wallpaper_to_screen")
        val THEME_KEY = stringPreferencesKey("theme")
    }

    // Signed in only while the stored state says so and Firebase still has the user.
    val isSignedIn: Flow<Boolean> = application.dataStore.data.map {
        // currentUser is checked each time the preferences emit a snapshot.
        it[AUTH_STATE_KEY] == AuthState.LOGGED_IN.name && firebaseAuth.currentUser != null
    }

    // A missing key reads as false.
    val fitWallpaperToScreen: Flow<Boolean> = application.dataStore.data.map { it[FIT_WALLPAPER_KEY] ?: false }

    // A missing or unknown name gives FOLLOW_SYSTEM; a stored "DARK" gives DARK.
    val darkThemeConfig: Flow<DarkThemeConfig> = application.dataStore.data.map { preferences ->
        DarkThemeConfig.entries.firstOrNull { it.name == preferences[THEME_KEY] } ?: DarkThemeConfig.FOLLOW_SYSTEM
    }

    suspend fun saveAuthState(authState: AuthState) {
        // edit suspends until the change is written, and then the flows above emit the new
        // snapshot.
        application.dataStore.edit {
            // Saved as the constant's name, so renaming an AuthState constant stops older saved
            // values matching any constant.
            it[AUTH_STATE_KEY] = authState.name
        }
    }

    suspend fun saveFitWallpaperToScreen(fitWallpaperToScreen: Boolean) {
        application.dataStore.edit {
            // Stored as a Boolean under fit_wallpaper_to_screen, so readers of that key must
            // expect a Boolean.
            it[FIT_WALLPAPER_KEY] = fitWallpaperToScreen
        }
    }

    suspend fun saveTheme(theme: DarkThemeConfig) {
        application.dataStore.edit {
            // Saves the constant's name, so renaming a constant stops older saved values matching
            // any constant.
            it[THEME_KEY] = theme.name
        }
    }
}
