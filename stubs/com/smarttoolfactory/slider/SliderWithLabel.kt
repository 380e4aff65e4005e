// Stand-in for Compose-Colorful-Sliders (com.github.SmartToolFactory, served only by JitPack): a
// material3 Slider with the given track height, thumb size and colours, and a label composable
// that floats above the thumb. Only what the app calls.
package com.smarttoolfactory.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** One colour of a slider part. */
class SliderBrushColor(val color: Color)

/** The ten colours of a slider, in the order of material3's SliderColors. */
class MaterialSliderColors(
    val thumbColor: SliderBrushColor,
    val activeTrackColor: SliderBrushColor,
    val activeTickColor: SliderBrushColor,
    val inactiveTrackColor: SliderBrushColor,
    val inactiveTickColor: SliderBrushColor,
    val disabledThumbColor: SliderBrushColor,
    val disabledActiveTrackColor: SliderBrushColor,
    val disabledActiveTickColor: SliderBrushColor,
    val disabledInactiveTrackColor: SliderBrushColor,
    val disabledInactiveTickColor: SliderBrushColor
) {
    internal fun toSliderColors() = SliderColors(
        thumbColor.color, activeTrackColor.color, activeTickColor.color, inactiveTrackColor.color,
        inactiveTickColor.color, disabledThumbColor.color, disabledActiveTrackColor.color,
        disabledActiveTickColor.color, disabledInactiveTrackColor.color, disabledInactiveTickColor.color
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderWithLabel(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChangeFinished: (() -> Unit)? = null,
    trackHeight: Dp = 4.dp,
    thumbRadius: Dp = 8.dp,
    colors: MaterialSliderColors,
    yOffset: Dp = 0.dp,
    label: @Composable () -> Unit = {}
) {
    val sliderColors = colors.toSliderColors()
    val interactionSource = remember { MutableInteractionSource() }
    BoxWithConstraints(modifier) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            onValueChangeFinished = onValueChangeFinished,
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = {
                SliderDefaults.Thumb(interactionSource, colors = sliderColors, thumbSize = DpSize(thumbRadius * 2, thumbRadius * 2))
            },
            track = { SliderDefaults.Track(it, Modifier.height(trackHeight), colors = sliderColors) },
            valueRange = valueRange
        )
        // The label is centred over the thumb, yOffset above the slider's top.
        val fraction = ((value - valueRange.start) / (valueRange.endInclusive - valueRange.start)).coerceIn(0f, 1f)
        val travel = maxWidth - thumbRadius * 2
        Box(Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            layout(0, 0) {
                val x = (thumbRadius + travel * fraction).roundToPx() - placeable.width / 2
                placeable.place(x, yOffset.toPx().roundToInt())
            }
        }) { label() }
    }
}
