/*
 * Collects the config flow into errorState, reports other failures by log and UI error event, and
 * clears isLoading in every outcome.
 */
package app.ui

import app.events.UiEventMessage
import app.events.UiEventSeverity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import logging.AppLogger

suspend fun AccountViewModel.resetLoading() {
    try {
        try {
            // With collectLatest, a newer result cancels an errorState call still running for the
            // previous one.
            configSupplier.get().collectLatest { result ->
                errorState(
                    result
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of triggering the error event.
            throw e
        } catch (e: Exception) {
            AppLogger.error("$e")
            events.emit(UiEventMessage("Something went wrong, Please try again later!", UiEventSeverity.Error))
        }
    } finally {
        // Clears the loading flag whether collection completes, fails or is cancelled.
        isLoading.update { false }
    }
}
