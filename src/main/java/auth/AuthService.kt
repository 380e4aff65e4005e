/*
 * The sign-in contract: a token exchange that returns a Result, and sign-out.
 */
package auth

/** Signs the user in and out; SessionRepository is the app's implementation. */
interface AuthService {
    suspend fun signInWithToken(idToken: String): Result<Boolean>

    suspend fun signOut()
}
