/*
 * Draws one chip of the horizontal category row and handles taps on it. CategoryListItem looks up
 * the category by position and animates its scale toward 1.2 when its name matches the shared
 * selected value. It then gives the card a ScaleLayerBlock and a SelectCategoryAction. The
 * selected value is a MutableState shared with the home route, so a tap here also changes the
 * title and back handling there.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import app.data.CategoryEntity
import com.garritor.wallpapersidtr.MainActivity
import components.AppComposables

/**
 * A new instance is built each time a row item composes; animation and remembered values live in
 * the composition, not in this object.
 */
internal class CategoryListItem(
    val categories: List<CategoryEntity>,
    val selectedCategory: MutableState<String>,
    val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        itemPos: Int
    ) {
        // itemPos must be a valid index into categories, or this throws.
        val category = categories[itemPos]
        // The selected category is drawn slightly enlarged.
        val scale = animateFloatAsState(
            targetValue = if (category.name == selectedCategory.value) 1.2f
            else 1.0f,
            animationSpec = tween(durationMillis = 600),
            label = "scale"
        )
        // Remembered per scale state, so recomposition reuses the same graphicsLayer block.
        val scaleBlock = remember(scale) { ScaleLayerBlock(scale) }
        // The layer block reads the animated value during drawing, so each animation frame updates
        // the layer rather than recomposing this item.
        val modifier = Modifier.graphicsLayer(scaleBlock)
        val selected = category.name == selectedCategory.value
        // Keyed on all three captured values, so the click handler is rebuilt only when one of
        // them changes.
        val onClick = remember(selectedCategory, category, mainActivity) {
            SelectCategoryAction(category, mainActivity, selectedCategory)
        }

        AppComposables.ImageTextCard(
            category.name,
            category.thumbnail,
            selected,
            modifier,
            onClick
        )
    }
}

/**
 * Scales the layer by the current animated value, about the layer's centre.
 */
internal class ScaleLayerBlock(val scale: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // At 1.2, a chip 60 px wide draws 72 px wide, 6 px past each side. Layout size is
        // unchanged, so neighbouring chips do not move.
        scope.scaleX = scale.value
        scope.scaleY = scale.value
        scope.transformOrigin = TransformOrigin.Center
    }
}

internal class SelectCategoryAction(
    val category: CategoryEntity,
    val mainActivity: MainActivity,
    val selectedCategory: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Selecting the active category again falls back to "Recent".
        selectedCategory.value = if (selectedCategory.value == category.name) "Recent" else category.name
        // The view model receives the value just written. For example, with "Nature" active,
        // tapping Nature sends "Recent", and tapping any other category sends that category's
        // name.
        mainActivity.viewModel.selectCategory(selectedCategory.value)
    }
}
