/*
 * Worker that flips a wallpaper's favourite flag locally and then syncs it to the server. The
 * paper id comes from input data, and FavouritePoster writes the flipped flag at once, so the
 * change holds even with no user or network. With a user id, the change is posted as plain-text
 * parts, and the parsed reply status sets the final local value.
 */
package com.garritor.wallpapersidtr.api.worker

import android.content.Context
import androidx.room.withTransaction
import app.api.AppApi
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import common.ResponseParser
import app.work.favourites.FavouritePoster
import app.work.favourites.plainTextRequestBody
import logging.AppLogger

class PostFavourite(
    context: Context,
    workParams: WorkerParameters,
    private val userId: String?,
    private val paperApi: AppApi,
    private val database: IdtrDatabase
) : CoroutineWorker(context, workParams) {

    val paperDao = database.paperDao()
    val favouriteDao = database.favouriteDao()

    override suspend fun doWork(): Result {
        // The fourth run and any later one (runAttemptCount 3 or more) fail instead of retrying.
        if(runAttemptCount >= 3) return Result.failure()
        val paperId = inputData.getString("post-favourite-task-data") ?: return Result.failure()
        val currentTime = System.currentTimeMillis()
        // With a null userId this reads "null_<paperId>", but it is only sent after userId is
        // checked below.
        val favouriteId = "${userId}_$paperId"
        AppLogger.debug("Favourite Id : $favouriteId")
        // A paper missing from the cache counts as not favourite, so it becomes favourite (true).
        val isInFavourite = !(paperDao.getPaper(paperId)?.isInFavourite ?: false)

        database.withTransaction { FavouritePoster(this@PostFavourite, paperId, isInFavourite, currentTime).post() }
        // Without a user, the local toggle is the final state.
        if(userId == null) return Result.success()

        val response = try{
            paperApi.postFavourite(
                favouriteId = favouriteId.plainTextRequestBody(),
                userId = userId.plainTextRequestBody(),
                paperId = paperId.plainTextRequestBody(),
                timeStamp = currentTime.toString().plainTextRequestBody()
            )
        } catch (e: Exception){
            // Any exception from the call fails the work rather than retrying it.
            AppLogger.error("$e")
            return Result.failure()
        }
        // FAVOURITE sets the paper to favourite and NOT_FAVOURITE clears it, overriding the toggled
        // value. Any other status retries, up to the attempt limit above.
        when(ResponseParser.parseStatus(response.response)){
            ResponseParser.Status.FAVOURITE -> {
                database.withTransaction { FavouritePoster(this@PostFavourite, paperId, true, currentTime).post() }
                return Result.success()
            }
            ResponseParser.Status.NOT_FAVOURITE -> {
                database.withTransaction { FavouritePoster(this@PostFavourite, paperId, false, currentTime).post() }
                return Result.success()
            }
            else -> return Result.retry()
        }
    }
}
