package app.compose.lambda

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Places [placeable] inside a box of size [offset], aligned by the content alignment of [holder]
 * in left-to-right direction.
 */
internal class AlignPlaceLambda(
    private val holder: ContentTransitionScope,
    private val placeable: Placeable,
    private val offset: IntSize
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * The parameter shadows the field, so the field is reached through the this@AlignPlaceLambda
     * label.
     */
    override fun invoke(placeable: Placeable.PlacementScope) {
        val parentSize = holder.contentAlignment
        val placeSize = IntSize(this.placeable.width, this.placeable.height)
        with(placeable) {
            this@AlignPlaceLambda.placeable.place(
                parentSize.align(placeSize, offset, LayoutDirection.Ltr)
            )
        }
    }
}
