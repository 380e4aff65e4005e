/*
 * Emits a success message announcing a favourites refresh on the view model's update stream.
 */
package app.favorites

import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity

class RefreshFavoritesAction(
    private val viewModel: FavouritesViewModel
) {
    suspend operator fun invoke() {
        // Success severity routes this message to a snackbar.
        viewModel.updates.emit(
            value = UiEvent.Message(
                text = "Refreshing favorites...",
                severity = UiEventSeverity.Success
            )
        )
    }
}
