package app.favorites

import androidx.work.WorkInfo
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

class NoInternetErrorHandler(
    private val viewModel: FavouritesViewModel,
    private val workInfo: WorkInfo?
) {
    /**
     * Null work info and any state other than FAILED emit nothing; the Error message is shown as a Toast.
     */
    suspend operator fun invoke() {
        // the work fails when there is no internet connection
        if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
            viewModel.updates.emit(
                value = UiEvent.Message(
                    text = "Oops. Looks like there's no internet connection. Please try again later!",
                    severity = UiEventSeverity.Error
                )
            )
        }
    }
}
