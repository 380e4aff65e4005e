/*
 * Applies a wallpaper-list result to the view model; a failure is logged and emitted as an error
 * event before the list is published.
 */
package app.ui

import app.data.WallpaperEntity
import app.events.UiEventMessage
import app.events.UiEventSeverity
import app.logging.AppLogger
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.errorState(result: Result<List<WallpaperEntity>>) {
    val value = result.getOrNull()
    val error = result.exceptionOrNull()

    if (error != null) {
        AppLogger.logFailure()
        events.emit(UiEventMessage("Something went wrong, Please try again later!", UiEventSeverity.Error))
    }

    // On failure the list becomes empty instead of keeping the previous entries.
    recentPapers.update { value ?: emptyList() }
}
