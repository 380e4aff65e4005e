/*
 * The serializable shape of one category as the API sends it; Keep stops shrinking from removing
 * the class.
 */
package com.garritor.wallpapersidtr.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CategoryDto(
    val id: String,
    val name: String,
    val thumbnail: String,
    val updated: String,
    val created: String
)
