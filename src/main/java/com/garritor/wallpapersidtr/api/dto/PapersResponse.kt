package com.garritor.wallpapersidtr.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of papers; next is null on the last page. */
@Serializable
@Keep
data class PapersResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    @SerialName("results") val resultsDto: List<WallpaperDtoItem>
)
