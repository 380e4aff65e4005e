/*
 * Lays out the slider inside the box constraints. It works out the thumb's pixel travel from the
 * thumb radius and the slider height, and keeps the thumb offset in a remembered state. It builds
 * drag and tap detectors that share that state and the bound refs, and both report through
 * onValueChangeState with the vertical center as y. The combined modifier, the progress and the
 * bounds go to RangeSliderComposable.
 */
package ui.slider

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2
import ui.thumb.ThumbLayout

/**
 * Content of the slider's box: works out the pixel bounds of the thumb, keeps the thumb
 * offset in sync with [position] and wires up drag and tap input.
 */
@Composable
fun BoxWithConstraintsScope.SliderWithConstraints(
    valueRange: ClosedFloatingPointRange<Float>,
    position: Float,
    isEnabled: Boolean,
    onDragStarted: (() -> Unit)?,
    onValueChangeState: State<(Float, Offset) -> Unit>,
    tickPositions: List<Float>,
    colors: SliderColors,
    sliderHeight: Dp,
    drawStepDot: Boolean,
    drawTickMarks: Boolean,
    thumbLayout: ThumbLayout,
    thumbRadius: Dp,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val maxWidth = constraints.maxWidth.toFloat()

    // The bounds are kept in refs that the handlers read when an event arrives. DragStartCoroutine
    // and DragEndCoroutine receive totalWidth as their widthStart and the inset as their widthEnd.
    val maxWidthStart = Ref.FloatRef()
    val totalWidth = Ref.FloatRef()
    // Vertical center of the slider, reported as the y of the thumb position
    val centerY = Ref.FloatRef()
    val density = LocalDensity.current
    val thumbRadiusPx = with(density) { thumbRadius.toPx() }
    centerY.element = with(density) { sliderHeight.toPx() } / 2
    // Example: a height of 40dp and a radius of 10dp at density 2 give centerY 40 and an inset of
    // max(20, 40) = 40. With maxWidth 300, the thumb travels from 40 to 260.
    maxWidthStart.element = thumbRadiusPx.coerceAtLeast(centerY.element)
    totalWidth.element = maxWidth - maxWidthStart.element

    // remember has no keys here, so the start offset comes only from the first position and
    // bounds. Later changes to either do not reset it in this block.
    val valueState = remember {
        val fraction = m_2.b0(valueRange.start, valueRange.endInclusive, position)
        mutableStateOf(fraction * totalWidth.element + (1 - fraction) * maxWidthStart.element)
    }

    SliderTrackComposable(
        ThumbPositionMapper(valueRange, maxWidthStart, totalWidth),
        valueRange,
        maxWidthStart.element..totalWidth.element,
        valueState,
        position
    )

    // position is clamped first, so 150 in a 0..100 range counts as 100.
    val progress = m_2.b0(
        valueRange.start,
        valueRange.endInclusive,
        position.coerceIn(valueRange.start, valueRange.endInclusive)
    )

    // The keys are the bound values rather than the refs, so the handler is rebuilt when the
    // layout bounds change, and pointerInput, keyed on the handler, restarts with it.
    val dragHandler = remember(
            isEnabled,
            onDragStarted,
            valueState,
            isRtl,
            totalWidth.element,
            maxWidthStart.element,
            onValueChangeState,
            valueRange,
            centerY.element
        ) {
            DragStartCoroutine(
                isEnabled,
                isRtl,
                onDragStarted,
                valueState,
                totalWidth,
                maxWidthStart,
                centerY,
                onValueChangeState,
                valueRange
            )::run
        }
    // The handler serves as both key and block, so a rebuilt handler restarts drag detection.
    val dragModifier = Modifier.pointerInput(dragHandler, dragHandler)
    val tapHandler = remember(
            isEnabled,
            valueState,
            isRtl,
            totalWidth.element,
            maxWidthStart.element,
            onValueChangeState,
            valueRange,
            centerY.element,
            onDragStarted
        ) {
            DragEndCoroutine(
                isEnabled,
                isRtl,
                valueState,
                totalWidth,
                maxWidthStart,
                centerY,
                onValueChangeState,
                onDragStarted,
                valueRange
            )::run
        }
    // Chaining onto dragModifier puts both detectors on the same element.
    val gestureModifier = dragModifier.pointerInput(tapHandler, tapHandler)

    // Drawing receives the bound values rather than the refs.
    RangeSliderComposable(
        isEnabled,
        progress,
        maxWidthStart.element,
        totalWidth.element,
        tickPositions,
        colors,
        sliderHeight,
        thumbRadiusPx,
        drawStepDot,
        drawTickMarks,
        thumbLayout,
        gestureModifier
    )
}
