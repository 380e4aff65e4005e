package ui.slider

import androidx.compose.runtime.MutableState
import kotlin.math.abs

/**
 * Moves the thumb offset to the offset of [startProgress] when the two differ by more than
 * a thousandth of [floatRange] and the current offset lies within [valueRange].
 */
class SnapValueAction(
    private val floatRange: ClosedFloatingPointRange<Float>,
    private val positionFunction: (Float) -> Float,
    private val startProgress: Float,
    private val valueState: MutableState<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>

) : (() -> Unit) {
    override fun invoke() {
        // The tolerance is a thousandth of floatRange, so 20..280 gives 0.26px and smaller gaps
        // are left alone. A zero-length range makes any difference snap.
        val stepSize = (floatRange.endInclusive - floatRange.start) / 1000
        val targetValue = positionFunction(startProgress)
        if (abs(targetValue - valueState.value) > stepSize
            && valueState.value in valueRange
        ) {
            valueState.value = targetValue
        }
    }
}
