/*
 * Fetches search result pages for one query from AppApi and caches them in Room, where a Paging
 * source reads them back. load picks the page number from the load type and maps each result to a
 * WallpaperEntity that keeps its favourite flag and any stored timestamp. It then hands the list
 * to saveWallpapers inside one transaction, which records each wallpaper, its position within the
 * query's results and the next page key for the following APPEND.
 */
package app.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.AppApi
import app.data.FavouritesDao
import app.data.PaperDao
import app.data.PapersQueryRemoteKey
import app.data.SearchDao
import app.data.SearchResultsPaper
import app.data.WallpaperEntity
import app.work.favourites.GetFavouritesEnqueuer
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger

@OptIn(ExperimentalPagingApi::class)
internal class WallpapersRemoteMediator(
    private val api: AppApi,
    private val db: IdtrDatabase,
    private val query: SearchQuery,
    private val getFavourites: GetFavouritesEnqueuer
) : RemoteMediator<Int, WallpaperEntity>() {

    private val paperDao: PaperDao = db.paperDao()
    private val favouritesDao: FavouritesDao = db.favouriteDao()
    private val searchDao: SearchDao = db.searchDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, WallpaperEntity>
    ): MediatorResult {
        // Pages start at 1. Prepending is never needed because a refresh begins at the first page,
        // and an append resumes from the key stored by the previous save.
        val loadKey = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> searchDao.getRemoteKey(query.query).nextPageKey
        }
        return try {
            val response = api.searchPapers(loadKey.toString(), query.query, query.sort)
            // An empty page ends pagination and leaves the stored rows untouched.
            if (response.resultsDto.isEmpty()) return MediatorResult.Success(true)

            val papers = response.resultsDto.map { resultDto ->
                val isFavourite = favouritesDao.getFavourite(resultDto.id) != null
                // keep the stored timestamp of an already cached wallpaper
                val timeStamp = paperDao.getPaper(resultDto.id)?.timeStamp
                    ?: System.currentTimeMillis()
                resultDto.toEntity(isFavourite, timeStamp)
            }
            // The favourites work is enqueued only for the first page, and before the save.
            if (loadKey == 1) getFavourites.enqueueGetFavourites()

            AppLogger.debug("Saving page $loadKey of \"${query.query}\"")
            db.withTransaction {
                saveWallpapers(loadType, papers, loadKey)
            }
            MediatorResult.Success(endOfPaginationReached = response.next == null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("$e")
            MediatorResult.Error(Throwable("Something went wrong, Please try again later!"))
        }
    }

    // A refresh starts the query's results again; later pages are added after the rows it has.
    private fun saveWallpapers(loadType: LoadType, papers: List<WallpaperEntity>, loadKey: Int) {
        if (loadType == LoadType.REFRESH) {
            searchDao.clearResults(query.query)
            searchDao.clearRemoteKey(query.query)
        }
        // Positions continue after the rows already stored. With 20 rows cached, an appended page
        // of 10 gets positions 20 to 29.
        val offset = if (loadType == LoadType.REFRESH) 0 else searchDao.countResults(query.query)
        paperDao.insertAll(papers)
        searchDao.insertResults(papers.mapIndexed { i, paper -> SearchResultsPaper(query.query, offset + i, paper.id) })
        // After page 3 this stores 4, which the next APPEND requests.
        searchDao.insertRemoteKey(PapersQueryRemoteKey(query.query, loadKey + 1))
    }
}
