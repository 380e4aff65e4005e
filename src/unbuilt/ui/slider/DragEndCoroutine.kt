/*
 * Adds tap handling to the slider. run takes the PointerInputScope of a pointerInput block and
 * passes each tap position to a DragEndHandler built from the same bounds, state and callbacks. A
 * tap moves the thumb, reports the value and then calls the onDragEnd callback.
 */
package ui.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * Pointer input block that handles taps on the slider.
 */
class DragEndCoroutine(
    private val isValueMutable: Boolean,
    private val isRtl: Boolean,
    private val valueState: MutableState<Float>,
    private val widthStart: Ref.FloatRef,
    private val widthEnd: Ref.FloatRef,
    private val maxWidth: Ref.FloatRef,
    private val onValueChange: State<(Float, Offset) -> Unit>,
    private val onDragEnd: (() -> Unit)?,
    private val valueRange: ClosedFloatingPointRange<Float>,
) {
    suspend fun run(scope: PointerInputScope) {
        // detectTapGestures suspends until the pointerInput block is cancelled, so run does not
        // return while the slider keeps this input.
        scope.detectTapGestures(
            onTap = DragEndHandler(
                isValueMutable,
                valueState,
                isRtl,
                widthStart,
                widthEnd,
                onValueChange,
                maxWidth,
                onDragEnd,
                valueRange
            )
        )
    }
}
