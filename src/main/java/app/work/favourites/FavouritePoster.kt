/*
 * Applies one local favourite change: the cached wallpaper row gets its favourite flag updated,
 * then the favourites table gains or loses the matching entry.
 */
package app.work.favourites

import app.data.FavouriteEntity
import app.data.WallpaperEntity
import com.garritor.wallpapersidtr.api.worker.PostFavourite

class FavouritePoster(
    private val worker: PostFavourite,
    private val paperId: String,
    private val favourite: Boolean,
    private val timestamp: Long
) {

    /**
     * The update runs only if the paper is cached; also passes the cached row, or null, on
     * unchanged.
     */
    suspend fun post() = worker.paperDao.getPaper(paperId)?.also { cachedPaper ->
        worker.paperDao.update(
            WallpaperEntity.copyWithFavourite(
                cachedPaper,
                favourite
            )
        )
    }.let {
        // Adding needs the cached row to build the entry, so an uncached paper adds nothing, while
        // removing deletes by id regardless.
        if (favourite) {
            it?.let { entity ->
                FavouriteEntity(
                    entity.id,
                    entity.title,
                    entity.category,
                    entity.thumbnail,
                    entity.image,
                    entity.designer,
                    timestamp
                )
            }?.let { entity ->
                worker.favouriteDao.insert(entity)
            }
        } else worker.favouriteDao.delete(paperId)
    }
}
