package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2

/**
 * Follows the pointer during a drag: stores the pointer's x position and reports the
 * matching value together with the clamped thumb position.
 */
class DragChangeHandler(
    private val updateChange: Boolean,
    private val valueState: MutableState<Float>,
    private val isRtl: Boolean,
    private val widthStart: Ref.FloatRef,
    private val widthEnd: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val maxWidth: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : ((PointerInputChange, Offset) -> Unit) {
    /**
     * Uses the pointer's absolute x, not the drag delta, so the thumb jumps to sit under the
     * finger.
     */
    override fun invoke(change: PointerInputChange, offset: Offset) {
        if (updateChange) {
            // RTL mirrors x across the full width, the right bound (widthStart) plus the inset
            // (widthEnd). Bounds 20..280 and x of 200 store 100. The stored offset is not clamped;
            // only the reported values are.
            valueState.value = if (isRtl) widthStart.element + widthEnd.element - change.position.x else change.position.x
            val fraction = m_2.b0(
                widthEnd.element,
                widthStart.element,
                valueState.value.coerceIn(widthEnd.element, widthStart.element)
            )
            onValueChange.value.invoke(
                fraction * valueRange.endInclusive + (1 - fraction) * valueRange.start,
                Offset(valueState.value.coerceIn(widthEnd.element, widthStart.element), maxWidth.element)
            )
        }
    }
}
