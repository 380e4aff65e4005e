package ui.slider

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2

/**
 * Maps a value from [valueRange] to the thumb's horizontal pixel offset between
 * [widthStart] and [widthEnd].
 */
class ThumbPositionMapper(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val widthStart: Ref.FloatRef,
    private val widthEnd: Ref.FloatRef,
) : (Float) -> Float {
    override fun invoke(absoluteValue: Float): Float {
        val fraction = m_2.b0(
            valueRange.start,
            valueRange.endInclusive,
            absoluteValue
        )
        // A fraction of 0 gives widthStart and 1 gives widthEnd; the caller passes the left thumb
        // bound as widthStart and the right bound as widthEnd.
        return fraction * widthEnd.element + (1 - fraction) * widthStart.element
    }
}
