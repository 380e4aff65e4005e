/*
 * The API's reply with a single string field named response.
 */
package com.garritor.wallpapersidtr.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GenericResponse(val response: String)
