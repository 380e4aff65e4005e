/*
 * Shows the current UI event to the user. An error message goes to the snackbar host and suspends
 * until it is gone, a success message becomes a short toast, and None shows nothing. The caller
 * passes Compose State, so the value acted on is whatever it holds when this runs.
 */
package app.ui

import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.garritor.wallpapersidtr.MainActivity
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

internal suspend fun showUiEvent(
    snackbarHost: SnackbarHostState,
    activity: MainActivity,
    uiEvent: State<UiEvent>
) {
    // This when is exhaustive over the sealed UiEvent, so a new subtype needs a branch here before
    // it compiles.
    when (uiEvent.value) {
        UiEvent.None -> {}
        is UiEvent.Message -> {
            // uiEvent.value is read again for each cast, so these casts assume it still holds a
            // Message.
            when ((uiEvent.value as UiEvent.Message).severity) {
                UiEventSeverity.Error -> {
                    val message = (uiEvent.value as UiEvent.Message).text
                    // showSnackbar suspends until the snackbar is dismissed or times out.
                    snackbarHost.showSnackbar(message)
                }
                UiEventSeverity.Success -> {
                    val message = (uiEvent.value as UiEvent.Message).text
                    // Success uses a short Toast, which doesn't suspend, instead of the snackbar.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
