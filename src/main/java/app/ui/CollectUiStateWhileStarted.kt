/*
 * Ties collectUiState to the activity's lifecycle, so the state is fed only while the activity is
 * started. This call suspends until the lifecycle is destroyed.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garritor.wallpapersidtr.MainActivity

suspend fun collectUiStateWhileStarted(
    activity: MainActivity,
    pageState: MutableState<UiState>
) {
    // Collection runs only while STARTED. It is cancelled on stop and restarted on start.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState(activity, pageState)
    }
}
