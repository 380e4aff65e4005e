package app.favorites

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

class EnqueueRefreshWork(
    private val viewModel: FavoritesViewModel,
    private val favouriteId: String
) {
    suspend operator fun invoke() {
        val workId = viewModel.remoteSource.enqueueUpdate(
            id = favouriteId
        )
        // The LiveData flow never completes, so this suspends until the launching coroutine is
        // cancelled.
        viewModel.preferences.getLiveData(
            uuid = workId
        ).asFlow().collectLatest {
            NoInternetErrorHandler(
                viewModel = viewModel,
                error = it
            )()
        }
    }
}
