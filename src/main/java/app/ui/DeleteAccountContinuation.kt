package app.ui

import app.events.UiEventMessage
import app.events.UiEventSeverity
import auth.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.deleteAccount() {
    val sessionRepository = session as SessionRepository
    // Success is emitted only after the blocking delete returns on the IO dispatcher without
    // throwing.
    withContext(Dispatchers.IO) { sessionRepository.deleteAccountBlocking() }
    events.emit(UiEventMessage("Account deleted successfully!", UiEventSeverity.Success))
}
