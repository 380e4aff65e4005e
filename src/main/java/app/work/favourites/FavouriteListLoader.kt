/*
 * Stores a fetched favourites list locally: every entry is first written as a FavouriteEntity in
 * one batch, then each entry's wallpaper is saved again as a favourite if it is already cached.
 */
package app.work.favourites

import app.data.FavouriteEntity
import logging.AppLogger
import com.garritor.wallpapersidtr.api.dto.FavouriteDto
import com.garritor.wallpapersidtr.api.worker.GetFavourites

class FavouriteListLoader(
    private val favourites: List<FavouriteDto>?,
    private val worker: GetFavourites
) {
    /**
     * Returns null when the list is null, otherwise the list of per-entry results; addedOn becomes
     * the entity's Long timestamp.
     */
    suspend fun load() = favourites?.let { list ->
        worker.favouriteDao.insertAll(
            list.map { favourite ->
                FavouriteEntity(
                    favourite.paper.id,
                    favourite.paper.title,
                    favourite.paper.category.name,
                    favourite.paper.thumbnail,
                    favourite.paper.image,
                    favourite.paper.designer,
                    favourite.addedOn.toLong()
                )
            }
        )
        // Runs after the batch insert, so favourites are stored even for papers that were never
        // cached; those papers are only logged.
        list.map { favourite ->
            val cachedPaper = worker.paperDao.getPaper(favourite.paper.id)
            if (cachedPaper != null) {
                // Marks the paper as a favourite but keeps its cached timestamp.
                worker.paperDao.insert(favourite.paper.toEntity(true, cachedPaper.timeStamp))
            } else {
                AppLogger.e()
            }
        }
    }
}
