package app.compose.lambda

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize

/**
 * Places the measured child at the offset the node's alignment gives for a child of size
 * [innerBoxSize] inside a box of [rowStart] x [row].
 */
internal class PlaceCellLambda(
    private val gridLayoutHolder: SizeAnimationNode,
    private val innerBoxSize: IntSize,
    private val rowStart: Int,
    private val row: Int,
    private val firstMeasurableCell: MeasureScope,
    private val firstMeasurableCellPlaceable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Alignment is read at placement time, so a changed alignment applies the next time placement
     * runs.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        val gridLayout = gridLayoutHolder.alignment
        val offsetInGrid = gridLayout.align(
            innerBoxSize,
            IntSize(rowStart, row),
            firstMeasurableCell.layoutDirection
        )
        with(scope) { firstMeasurableCellPlaceable.place(offsetInGrid) }
    }
}
