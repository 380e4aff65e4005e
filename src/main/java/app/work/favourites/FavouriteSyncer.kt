/*
 * Sends one favourite's id to the remote API under the worker's user id.
 */
package app.work.favourites

import app.data.FavouriteEntity
import com.garritor.wallpapersidtr.api.worker.SyncFavourites

class FavouriteSyncer(
    private val worker: SyncFavourites,
    private val favourite: FavouriteEntity
) {
    suspend fun sync() = worker.api.syncFavourite(worker.userId, favourite.id)
}
