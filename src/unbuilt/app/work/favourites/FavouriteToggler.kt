/*
 * Toggles a cached paper's favourite flag and records the change: adding inserts a FavouriteEntity
 * stamped with the current time, removing deletes it by id.
 */
package app.work.favourites

import app.data.FavouriteEntity
import app.data.WallpaperEntity
import com.garritor.wallpapersidtr.api.worker.SyncFavourites

class FavouriteToggler(
    private val worker: SyncFavourites,
    private val paperId: String,
    private val favourite: Boolean
) {
    /**
     * Returns null without any writes when no cached row exists for paperId.
     */
    suspend fun toggle() = worker.favouritesDao.getById(paperId)?.let { cachedPaper ->
        worker.favouritesDao.update(WallpaperEntity.copyWithFavourite(cachedPaper, favourite))
        if (favourite) worker.syncDao.insert(
            FavouriteEntity(
                cachedPaper.id,
                cachedPaper.title,
                cachedPaper.category,
                cachedPaper.thumbnail,
                cachedPaper.image,
                cachedPaper.designer,
                System.currentTimeMillis()
            )
        ) else worker.syncDao.delete(cachedPaper.id)
    }
}
