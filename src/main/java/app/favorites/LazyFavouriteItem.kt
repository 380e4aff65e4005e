/*
 * Builds the content lambda for a lazy grid of favourite wallpapers. For each index it looks up
 * the entity and renders it as a wallpaper card. Card clicks go back to the caller, and only
 * placement changes are animated.
 */
package app.favorites

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.data.WallpaperEntity
import components.AppComposables

/**
 * The function returns a composable grid-item lambda rather than being composable itself. Indices
 * must stay within items, or the lookup throws.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyFavouriteItem(
    items: List<WallpaperEntity>,
    viewModel: FavouritesViewModel,
    onFavouriteClick: (String) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    AppComposables.WallpaperCard(
        wallpaper = item,
        onFavouriteClick = FavouriteClickHandler(viewModel),
        // Only the favourite's id is passed on, not the item.
        onClick = { onFavouriteClick(item.id) },
        modifier = Modifier.animateItem(
            fadeInSpec = null,
            placementSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
            fadeOutSpec = null
        )
    )
}
