package app.favorites

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Each call builds content for one row; index must lie within items, or items[index] throws.
 * Placement changes animate with a spring of stiffness 400.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyFavouriteItem(
    items: List<WallpaperEntity>,
    viewModel: FavoritesViewModel,
    onFavouriteClick: (WallpaperEntity) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    WallpaperItem(
        item = item,
        onFavClicked = FavouriteStatusReference(viewModel),
        onFavouriteClick = ItemClickAction(onFavouriteClick, item),
        modifier = Modifier.animateItemPlacement(
            animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
        )
    )
}
