/*
 * One favourite from the API: when it was added, and its wallpaper.
 */
package com.garritor.wallpapersidtr.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FavouriteDto(val addedOn: String, val paper: WallpaperDtoItem)
