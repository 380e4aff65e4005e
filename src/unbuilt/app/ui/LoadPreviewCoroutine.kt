/*
 * Runs the colour extraction at most once per result. It returns early when no drawable is loaded
 * or a BestColor already exists, and otherwise extracts on the Default dispatcher.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPreviewCoroutine(
    private val drawableState: MutableState<Drawable?>,
    private val bitmapState: MutableState<BestColor?>
) {
    suspend fun run() {
        if (drawableState.value == null || bitmapState.value != null) {
            return
        }

        withContext(Dispatchers.Default) {
            BitmapCopyCoroutine(drawableState, bitmapState).run()
        }
    }
}
