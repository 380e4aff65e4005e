/*
 * Syncs every given favourite concurrently, starting one FavouriteSyncer per entry, and returns
 * their results.
 */
package app.work.favourites

import logging.AppLogger
import app.data.FavouriteEntity
import com.garritor.wallpapersidtr.api.worker.SyncFavourites
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FavouritesSyncAll(
    private val favourites: List<FavouriteEntity>,
    private val worker: SyncFavourites
) {
    suspend fun syncAll() = coroutineScope {
        try {
            // Each entry starts its own async call before any is awaited; awaitAll returns results
            // in input order, and an empty list gives an empty result.
            favourites
                .map {
                    async {
                        FavouriteSyncer(worker, it).sync()
                    }
                }.awaitAll()
        } catch (e: Exception) {
            AppLogger.d()
            null
        }
    }
}
