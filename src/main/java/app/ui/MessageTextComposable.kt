/*
 * Shows a snackbar whose background follows the current UI event. The text colour is derived from
 * that background through contentColorFor, so the two always stay paired.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

@Composable
internal fun MessageTextComposable(snackbarData: SnackbarData, uiEvent: State<UiEvent>) {
    val color = if (uiEvent.value is UiEvent.Message) {
        // Error maps to the error container and Success to the primary container. Any event that
        // is not a Message keeps the default snackbar colour.
        when ((uiEvent.value as UiEvent.Message).severity) {
            UiEventSeverity.Error -> MaterialTheme.colorScheme.errorContainer
            UiEventSeverity.Success -> MaterialTheme.colorScheme.primaryContainer
        }
    } else {
        SnackbarDefaults.color
    }
    Snackbar(
        snackbarData = snackbarData,
        containerColor = color,
        contentColor = contentColorFor(color)
    )
}
