package app.favorites

class RefreshFavoritesAction(
    private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke() {
        // Success severity makes this appear as a snackbar rather than a Toast.
        viewModel.updates.emit(
            value = UiEvent.Message(
                message = "Refreshing favorites...",
                severity = UiEventSeverity.Success
            )
        )
    }
}
