/*
 * Deletes the account through the view model's auth service, which must be a SessionRepository or
 * the cast throws. It then posts a success message on uiEvents for the UI to show.
 */
package app.ui

import auth.SessionRepository
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteAccountAndNotify(viewModel: AccountViewModel) {
    val sessionRepository = viewModel.authService as SessionRepository
    // Success is emitted only after the blocking delete returns on the IO dispatcher without
    // throwing.
    withContext(Dispatchers.IO) { sessionRepository.deleteAccountBlocking() }
    viewModel.uiEvents.emit(UiEvent.Message("Account deleted successfully!", UiEventSeverity.Success))
}
