/*
 * Carries a required id and three optional color ints, each null unless given, as a serializable
 * route.
 */
package com.garritor.wallpapersidtr.navigation

import kotlinx.serialization.Serializable

@Serializable
data class DetailScreenRoute(
    val id: String,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val firstForegroundColor: Int? = null,
)
