package auth

/**
 * Internal method to clear the cache
 */
internal suspend fun SessionRepository.clearCache() {
    // Clears everything held by cacheDao. Rows in sessionDao are left untouched.
    cacheDao.deleteAll()
}
