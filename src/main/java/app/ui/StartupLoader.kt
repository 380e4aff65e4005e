package app.ui

import androidx.compose.runtime.MutableState
import com.garritor.wallpapersidtr.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun startupLoader(
    activity: MainActivity,
    pageState: MutableState<Int>
) {
    val vm = activity.viewModel
    // Every emission reloads the page. The emitted value itself is ignored.
    vm.startupPage.onEach { loadStartupPage(pageState) }.collect()
}
