/*
 * Deletes the signed-in Firebase user and suspends until done; does nothing when no user is signed
 * in.
 */
package auth

import kotlinx.coroutines.tasks.await

internal suspend fun SessionRepository.deleteCurrentUser() {
    firebaseAuth.currentUser?.delete()?.await()
}
