package com.garritor.wallpapersidtr.api.worker

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import e8.S
import kotlinx.coroutines.withContext
import logging.AppLogger
import network.AppApi

class GetFavourites(
    context: Context,
    workParams: WorkerParameters,
    private val userId: String?,
    private val api: AppApi,
    private val database: IdtrDatabase
) : CoroutineWorker(context, workParams) {

    private val favouriteDao = database.favouriteDao()
    private val paperDao = database.paperDao()

    override suspend fun doWork(): Result {
        // Attempts are counted from 0, so this allows three runs (0, 1 and 2) before the work
        // fails for good.
        if (runAttemptCount >= 3) return Result.failure()
        // Without a user there is nothing to fetch, so success ends the work without retrying.
        if (userId == null) return Result.success()

        val dtoList = withContext(S.a) {
            api.getFavourites(userId)
        }

        AppLogger.debug("${dtoList?.map { it.paper.id }}")
        // Every returned paper is upserted as a favourite in one transaction. Papers missing from
        // the list are left as they are, and a null list writes nothing.
        database.withTransaction {
            dtoList?.forEach { paperDao.upsert(it.paper.toEntity(true, System.currentTimeMillis())) }
        }
        return Result.success()
    }
}
