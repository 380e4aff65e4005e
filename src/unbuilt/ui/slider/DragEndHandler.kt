/*
 * Turns a tap position into a thumb move. The x is mirrored for RTL and stored unclamped in
 * valueState. It is then clamped into the inset to right-bound range, blended into valueRange and
 * passed to onValueChange with maxWidth as y, and finally onDragFinished runs. When updateChange
 * is false, a tap changes nothing.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2

/**
 * Moves the thumb to a tapped position, reports the matching value and then calls
 * [onDragFinished].
 */
class DragEndHandler(
    private val updateChange: Boolean,
    private val valueState: MutableState<Float>,
    private val isRtl: Boolean,
    private val widthStart: Ref.FloatRef,
    private val widthEnd: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val maxWidth: Ref.FloatRef,
    private val onDragFinished: (() -> Unit)?,
    private val valueRange: ClosedFloatingPointRange<Float>,
) : ((Offset) -> Unit) {
    override fun invoke(offset: Offset) {
        val value = if (updateChange) {
            // Mirror example: with a right bound of 280 and an inset of 20, a tap at x 50 stores
            // 250.
            if (isRtl) widthStart.element + widthEnd.element - offset.x else offset.x
        } else 0f
        if (updateChange) {
            valueState.value = value
            val fraction = m_2.b0(
                widthEnd.element,
                widthStart.element,
                valueState.value.coerceIn(widthEnd.element, widthStart.element)
            )
            // A fraction of 0.25 with a valueRange of 0..100 reports 25. coerceIn throws if the
            // inset is larger than the right bound.
            onValueChange.value.invoke(
                fraction * valueRange.endInclusive + (1 - fraction) * valueRange.start,
                Offset(valueState.value.coerceIn(widthEnd.element, widthStart.element), maxWidth.element)
            )
            onDragFinished?.invoke()
        }
    }
}
