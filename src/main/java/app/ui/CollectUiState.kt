/*
 * Mirrors the view model's uiState flow into a Compose state, suspending until the flow completes
 * or the calling coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.garritor.wallpapersidtr.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun collectUiState(
    activity: MainActivity,
    pageState: MutableState<UiState>
) {
    // Every emission replaces the activity's theme state.
    activity.viewModel.uiState.onEach { pageState.value = it }.collect()
}
