/*
 * Runs one sign-in with an ID token and moves loginState through loading to success or error. A
 * success also emits a message that the screen shows as a toast. Sign-in counts as successful only
 * if the auth service's result and the session repository's isSignedIn flow both agree.
 */
package app.ui

import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun signInAndNotify(viewModel: AccountViewModel, idToken: String) {
    // Set before the call, so the button shows loading while signInWithToken suspends.
    viewModel.loginState.value = SignInLoadingState.INSTANCE
    // On failure, res becomes false and the later check falls through to the error path.
    val res = viewModel.authService.signInWithToken(idToken).getOrElse { e ->
        viewModel.loginState.value = ErrorState(e.message ?: "Error signing in - 1")
        Timber.d("Error signing in")
        // The reset value replaces ErrorState at once, with no suspension between the two writes.
        viewModel.loginState.value = LoginStateReset.reset()
        false
    }
    // Success needs both a true result and a first isSignedIn value of true. A null or false value
    // fails.
    if (res && viewModel.userSessionRepository.isSignedIn.first() == true) {
        Timber.e("Sign in successful")
        viewModel.loginState.value = SignInSuccessState.INSTANCE
        viewModel.uiEvents.emit(
            UiEvent.Message("Sign in successful!", UiEventSeverity.Success)
        )
        return
    }
    // isSignedIn is read again here, so the logged value can differ from the one checked.
    Timber.e("Error signing in $res ${viewModel.userSessionRepository.isSignedIn.first()}")
    viewModel.loginState.value = ErrorState("Error signing in - 2")
    // As on the failure path above, ErrorState is overwritten straight away by the reset value.
    viewModel.loginState.value = LoginStateReset.reset()
}
