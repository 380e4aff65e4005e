/*
 * Calls sessionDao.deleteAll; deleteAccountBlocking runs it right after deleting the Firebase
 * user.
 */
package auth

internal suspend fun SessionRepository.clearDatabase() {
    sessionDao.deleteAll()
}
