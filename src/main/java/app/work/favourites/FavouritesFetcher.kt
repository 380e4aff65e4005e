/*
 * Fetches the user's favourites from the API, logging and returning null on any exception.
 */
package app.work.favourites

import logging.AppLogger
import com.garritor.wallpapersidtr.api.worker.GetFavourites

class FavouritesFetcher(
    private val worker: GetFavourites
) {
    suspend fun fetch() = try {
        worker.paperApi.getFavourites(worker.userId)
    } catch (e: Exception) {
        AppLogger.d()
        null
    }
}
