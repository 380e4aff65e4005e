/*
 * Serializable wallpaper record as the API sends it, turned into a stored WallpaperEntity that
 * adds a favourite flag and time stamp the payload does not carry.
 */
package com.garritor.wallpapersidtr.api.dto

import androidx.annotation.Keep
import app.data.WallpaperEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WallpaperDtoItem(
    val id: String,
    val title: String,
    val category: CategoryDto,
    val thumbnail: String,
    val image: String,
    val designer: String,
    val created: String
) {
    /**
     * Only the category's name is kept from CategoryDto.
     */
    fun toEntity(isInFavourite: Boolean, timeStamp: Long) =
        WallpaperEntity(
            id,
            title,
            category.name,
            thumbnail,
            image,
            designer,
            created,
            isInFavourite,
            timeStamp
        )
}
