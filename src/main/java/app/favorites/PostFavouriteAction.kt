/*
 * Enqueues the post of one favourite, then passes each state of that work to
 * NoInternetErrorHandler.
 */
package app.favorites

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

class PostFavouriteAction(
    private val viewModel: FavouritesViewModel,
    private val favouriteId: String
) {
    suspend operator fun invoke() {
        val workId = viewModel.postFavourite.enqueuePostFavourite(favouriteId)
        // The LiveData flow never completes, so this suspends until the launching coroutine is
        // cancelled.
        viewModel.workManager.getWorkInfoByIdLiveData(workId).asFlow().collectLatest {
            // collectLatest cancels a handler still running for an older WorkInfo once a newer one
            // arrives.
            NoInternetErrorHandler(
                viewModel = viewModel,
                workInfo = it
            )()
        }
    }
}
