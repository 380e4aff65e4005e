/*
 * Background worker that pulls a signed-in user's favourites from the server into the local
 * database. doWork gives up after three attempts and does nothing when no user id is set.
 * Otherwise it fetches through FavouritesFetcher on the IO dispatcher, logs the returned paper
 * ids, and hands the list to FavouriteListLoader inside one Room transaction.
 */
package com.garritor.wallpapersidtr.api.worker

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import app.api.AppApi
import app.work.favourites.FavouriteListLoader
import app.work.favourites.FavouritesFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

class GetFavourites(
    context: Context,
    workParams: WorkerParameters,
    val userId: String?,
    val paperApi: AppApi,
    private val database: IdtrDatabase
) : CoroutineWorker(context, workParams) {

    val favouriteDao = database.favouriteDao()
    val paperDao = database.paperDao()

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so the fourth run (count 3) fails instead of fetching
        // again.
        if (runAttemptCount >= 3) return Result.failure()
        if (userId == null) return Result.success()

        // The fetch result may be null and is passed on unchecked.
        val dtoList = withContext(Dispatchers.IO) {
            FavouritesFetcher(this@GetFavourites).fetch()
        }

        AppLogger.debug("${dtoList?.map { it.paper.id }}")
        // Every returned favourite is written in one transaction. Favourites missing from the
        // list are left as they are, and a null list writes nothing.
        database.withTransaction {
            FavouriteListLoader(dtoList, this@GetFavourites).load()
        }
        return Result.success()
    }
}
