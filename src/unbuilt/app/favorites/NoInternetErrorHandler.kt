package app.favorites

import app.support.NetworkResponse

class NoInternetErrorHandler(
    private val viewModel: FavoritesViewModel,
    private val error: NetworkResponse?
) {
    /**
     * Null errors and any status other than 4 emit nothing; the Error message is shown as a Toast.
     */
    suspend operator fun invoke() {
        // status 4 is reported when there is no internet connection
        if (error != null && error.status == 4) {
            viewModel.updates.emit(
                value = UiEvent.Message(
                    message = "Oops. Looks like there's no internet connection. Please try again later!",
                    severity = UiEventSeverity.Error
                )
            )
        }
    }
}
