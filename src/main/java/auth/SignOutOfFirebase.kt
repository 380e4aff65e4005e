/*
 * Signs the current user out of FirebaseAuth; the caller resumes once that call returns.
 */
package auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SessionRepository.signOutOfFirebase() {
    // Firebase sign-out runs on the IO dispatcher rather than the caller's context.
    withContext(Dispatchers.IO) {
        firebaseAuth.signOut()
    }
}
