/*
 * Turns a favourite click into a plain function value that starts posting that favourite.
 */
package app.favorites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FavouriteClickHandler(
    private val viewModel: FavouritesViewModel
) : (String) -> Unit {
    override fun invoke(id: String) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            // Each click launches its own coroutine, so two quick clicks post twice.
            PostFavouriteAction(viewModel = viewModel, favouriteId = id)()
        }
    }
}
