/*
 * A WorkManager worker that reads every favourite from the local database on the IO dispatcher and
 * hands the list to FavouritesSyncAll.
 */
package com.garritor.wallpapersidtr.api.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.api.AppApi
import app.work.favourites.FavouritesSyncAll
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads every local favourite for the signed-in user. */
class SyncFavourites(
    context: Context,
    workParams: WorkerParameters,
    val userId: String?,
    val api: AppApi,
    private val database: IdtrDatabase
) : CoroutineWorker(context, workParams) {

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so the work gives up on its fourth run, after three
        // retries.
        if (runAttemptCount >= 3) return Result.failure()
        // Without a user there is nothing to upload.
        if (userId == null) return Result.success()
        val favourites = withContext(Dispatchers.IO) { database.favouriteDao().getAllNow() }
        // A null result from syncAll asks WorkManager to run the work again later with its
        // backoff.
        FavouritesSyncAll(favourites, this).syncAll() ?: return Result.retry()
        return Result.success()
    }
}
