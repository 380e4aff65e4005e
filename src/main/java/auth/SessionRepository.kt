package auth

import app.data.AuthState
import app.data.UserSessionRepository
import app.work.favourites.GetFavouritesEnqueuer
import app.work.favourites.SyncFavouritesEnqueuer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import kotlinx.coroutines.tasks.await
import logging.AppLogger

/**
 * Purpose: Signs users in with Firebase and records the session state.
 *
 * Args:
 *      firebaseAuth (FirebaseAuth): Instance of FirebaseAuth
 *      appStore (UserSessionRepository): Instance of UserSessionRepository
 *      getFavourites (GetFavouritesEnqueuer): Instance of GetFavouritesEnqueuer
 *      syncFavourites (SyncFavouritesEnqueuer): Instance of SyncFavouritesEnqueuer
 *      database (IdtrDatabase): Instance of the Room database
 */
class SessionRepository(
    val firebaseAuth: FirebaseAuth,
    val appStore: UserSessionRepository,
    val getFavourites: GetFavouritesEnqueuer,
    val syncFavourites: SyncFavouritesEnqueuer,
    database: IdtrDatabase,
) : AuthService {
    /**
     * Both DAOs are fetched once here and shared by the auth extension functions.
     */
    val cacheDao = database.cacheDao()
    val sessionDao = database.sessionDao()

    /**
     * Purpose: Signs in to Firebase with a Google ID token.
     *
     * Args:
     *      idToken (String): Google ID token
     *
     * Returns:
     *      Result (Boolean): true once signed in, otherwise the failure
     */
    override suspend fun signInWithToken(idToken: String): Result<Boolean> {
        return firebaseAuth.signInWithCredential(
            GoogleAuthProvider.getCredential(idToken, null)
        ).runCatching {
            // Only the credential task is guarded. Failures from saving state or enqueueing
            // propagate as exceptions instead of a Result.
            await()
        }.map {
            // A completed task can still carry a null user, which is handled in onSuccess below.
            it.user
        }.onFailure {
            // Every caught failure is logged once, then passed through unchanged by fold.
            AppLogger.error(it.message)
        }.fold(
            onSuccess = { user ->
                if (user == null) {
                    // fold is inline, so this returns from signInWithToken itself and skips the
                    // state save and both enqueues.
                    return Result.failure(
                        RuntimeException("An unknown error occurred during signing in with Firebase"),
                    )
                }

                // Firebase auth was successful so mark the user as logged in
                appStore.saveAuthState(AuthState.LOGGED_IN)

                syncFavourites.enqueueSyncFavourites()
                getFavourites.enqueueGetFavourites()

                Result.success(true)
            },
            onFailure = {
                Result.failure(it)
            },
        )
    }

    /**
     * Signs out of Firebase, then records the logged-out state.
     */
    override suspend fun signOut() {
        signOutOfFirebase()
        logOut()
    }

    /**
     * Deletes the Firebase user, then the user's favourites and the paper cache, then signs out.
     * Blocking DAO calls: the caller runs this on the IO dispatcher.
     */
    suspend fun deleteAccountBlocking() {
        deleteCurrentUser()
        clearDatabase()
        clearCache()
        logOut()
        signOutOfFirebase()
    }
}
