/*
 * Wraps a string as a plain-text OkHttp request body, and packs a paper id into WorkManager input
 * Data under one fixed key.
 */
@file:JvmName("FavouriteRequests")

package app.work.favourites

import androidx.work.Data
import androidx.work.workDataOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.plainTextRequestBody(): RequestBody = toRequestBody("text/plain".toMediaType())

/**
 * Whatever reads this Data must look up the paper id under this same key.
 */
fun buildPostFavouriteData(paperId: String): Data = workDataOf("post-favourite-task-data" to paperId)
