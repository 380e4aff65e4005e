/*
 * Turns a failed WorkManager job into an error message on the view model's UI event stream, which
 * the screen shows as a snackbar.
 */
package app.ui

import androidx.work.WorkInfo
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

internal suspend fun reportWorkFailure(viewModel: AccountViewModel, workInfo: WorkInfo?) {
    // Only FAILED emits a message. A null WorkInfo and every other state are ignored.
    if (workInfo?.state == WorkInfo.State.FAILED) {
        // The text names a missing connection whatever caused the failure.
        viewModel.uiEvents.emit(
            UiEvent.Message(
                text = "Oops. Looks like there's no internet connection. Please try again later!",
                severity = UiEventSeverity.Error
            )
        )
    }
}
