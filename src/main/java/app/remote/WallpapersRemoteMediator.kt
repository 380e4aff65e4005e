package app.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.AppApi
import app.data.FavouritesDao
import app.data.PaperRepository
import app.data.SearchDao
import app.data.WallpaperEntity
import app.work.favourites.GetFavouritesEnqueuer
import com.garritor.wallpapersidtr.cache.IdtrDatabase

@OptIn(ExperimentalPagingApi::class)
internal class WallpapersRemoteMediator(
    private val api: AppApi,
    private val db: IdtrDatabase,
    private val query: SearchQuery,
    private val getFavourites: GetFavouritesEnqueuer
) : RemoteMediator<Int, WallpaperEntity>() {

    private val remoteKeysDao: PaperRepository = db.s()
    private val favouritesDao: FavouritesDao = db.r()
    private val searchDao: SearchDao = db.t()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, WallpaperEntity>
    ): MediatorResult {
        val loadKey = when (loadType) {
            LoadType.REFRESH -> 1
            // Pages only move forward from page 1, so prepend never has anything to load.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val remoteKey = searchDao.getRemoteKey(query.query)
                remoteKey.nextPageKey
            }
        }
        return try {
            val response = api.searchPapers(loadKey.toString(), query.query, query.sort)
            // An empty page ends pagination without writing to the cache.
            if (response.resultsDto.isEmpty()) return MediatorResult.Success(true)

            // Favourite flags come from the local favourites table, so each entity keeps the
            // user's marks.
            val favouriteList = response.resultsDto.map { resultDto ->
                val isFavourite = favouritesDao.getFavourite(resultDto.id) != null
                // keep the stored timestamp of an already cached wallpaper
                val cTime = remoteKeysDao.getWallpaper(resultDto.id)?.timeStamp
                    ?: System.currentTimeMillis()
                resultDto.toEntity(isFavourite, cTime)
            }
            // Favourites are fetched again only when page 1 is loaded.
            if (loadKey == 1) getFavourites.enqueueGetFavourites()

            C8.a_2.e()
            // One transaction, so the page's writes commit together or not at all.
            db.withTransaction {
                saveWallpapers(loadType, this, favouriteList, loadKey)
            }
            MediatorResult.Success(endOfPaginationReached = response.next == null)
        } catch (e: Exception) {
            C8.a_2.b()
            MediatorResult.Error(Throwable("Something went wrong, Please try again later!"))
        }
    }
}
