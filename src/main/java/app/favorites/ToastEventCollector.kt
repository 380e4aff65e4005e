/*
 * Shows the current UI event once per call. Success messages appear as a snackbar, error messages
 * as a short toast, and None shows nothing.
 */
package app.favorites

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

class ToastEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val eventState: State<UiEvent>
) {
    suspend operator fun invoke() {
        when (val event = eventState.value) {
            UiEvent.None -> {}

            is UiEvent.Message -> {
                when (event.severity) {
                    // showSnackbar suspends until the snackbar is dismissed, so this call returns
                    // only after that.
                    UiEventSeverity.Success -> snackbarHostState.showSnackbar(event.text)
                    UiEventSeverity.Error -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
