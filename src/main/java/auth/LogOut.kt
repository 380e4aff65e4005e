/*
 * Writes the logged-out auth state through the repository's app store; nothing else changes.
 */
package auth

import app.data.AuthState

/**
 * Only records LOGGED_OUT in the app store. It does not sign out of Firebase; signOutOfFirebase does that.
 */
internal suspend fun SessionRepository.logOut() {
    appStore.saveAuthState(AuthState.LOGGED_OUT)
}
