/*
 * Adds drag handling to the slider. run passes every drag movement to a DragChangeHandler, which
 * follows the pointer's absolute x rather than the drag amount. When a drag ends, run calls
 * onDragStarted, but only if pressedTracker is true. The same flag controls every update inside
 * the handler.
 */
package ui.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * Pointer input block that handles horizontal drags on the slider.
 */
class DragStartCoroutine(
    private val pressedTracker: Boolean,
    private val isRtl: Boolean,
    private val onDragStarted: (() -> Unit)?,
    private val valueState: MutableState<Float>,
    private val widthStart: Ref.FloatRef,
    private val widthEnd: Ref.FloatRef,
    private val maxWidth: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val valueRange: ClosedFloatingPointRange<Float>,
) {
    suspend fun run(scope: PointerInputScope) {
        // detectDragGestures keeps running until the pointerInput block is cancelled, which
        // happens when the block's key changes.
        scope.detectDragGestures(
            onDragEnd = { if (pressedTracker) onDragStarted?.invoke() },
            onDrag = DragChangeHandler(
                pressedTracker,
                valueState,
                isRtl,
                widthStart,
                widthEnd,
                onValueChange,
                maxWidth,
                valueRange
            )
        )
    }
}
