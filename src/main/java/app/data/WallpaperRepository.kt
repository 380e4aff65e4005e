/*
 * Keeps papers and categories in Room and serves the UI from there. papers pairs a RemoteMediator,
 * which fetches API pages into the database, with a Room PagingSource for the same search text.
 * refreshCategories overwrites the category table from the API, and categories streams that table.
 */
package app.data

import androidx.lifecycle.asFlow
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.AppApi
import app.remote.SearchQuery
import app.remote.WallpapersRemoteMediator
import app.work.favourites.GetFavouritesEnqueuer
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** Papers and categories: fetched from the API, kept in Room, read back from Room. */
class WallpaperRepository(
    private val api: AppApi,
    private val db: IdtrDatabase,
    private val getFavourites: GetFavouritesEnqueuer
) {
    // Room's DAOs here are blocking, so paging runs off the main thread.
    @OptIn(ExperimentalPagingApi::class)
    fun papers(query: SearchQuery): Flow<PagingData<WallpaperEntity>> =
        Pager(PagingConfig(pageSize = 10), remoteMediator = WallpapersRemoteMediator(api, db, query, getFavourites)) {
            // Called again after each invalidation, giving Paging a fresh source for the same
            // text.
            db.paperDao().searchResults(query.query)
        }.flow.flowOn(Dispatchers.IO)

    fun categories(): Flow<List<CategoryEntity>> = db.categoryDao().getAll().asFlow()

    suspend fun refreshCategories() = withContext(Dispatchers.IO) {
        // Each DTO maps field by field to an entity; an API failure propagates to the caller.
        db.categoryDao().insertAll(api.getCategories().map { CategoryEntity(it.id, it.name, it.thumbnail, it.updated, it.created) })
    }
}
