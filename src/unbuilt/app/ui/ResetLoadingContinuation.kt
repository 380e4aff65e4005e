package app.ui

import app.events.UiEventMessage
import app.events.UiEventSeverity
import app.logging.AppLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.resetLoading() {
    try {
        try {
            configSupplier.get().collectLatest { result ->
                errorState(
                    result
                )
            }
        } catch (e: Exception) {
            AppLogger.logError()
            events.emit(UiEventMessage("Something went wrong, Please try again later!", UiEventSeverity.Error))
        }
    } finally {
        // Clears the loading flag whether collection completes, fails or is cancelled.
        isLoading.update { false }
    }
}
