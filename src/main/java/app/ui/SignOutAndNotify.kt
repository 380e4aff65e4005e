/*
 * Signs out through the auth service, returns the button to NoneState and queues a success message
 * that the screen shows as a toast.
 */
package app.ui

import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

internal suspend fun signOutAndNotify(viewModel: AccountViewModel) {
    viewModel.authService.signOut()
    // These run only after signOut returns, so if it throws, the state and the message are
    // skipped.
    viewModel.loginState.value = NoneState.INSTANCE
    viewModel.uiEvents.emit(
        UiEvent.Message("Logged out successfully!", UiEventSeverity.Success)
    )
}
