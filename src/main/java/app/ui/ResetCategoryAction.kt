/*
 * Callback that sets the category label back to "Recent" and clears the activity view model's
 * selection by passing null.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.garritor.wallpapersidtr.MainActivity

internal class ResetCategoryAction(
    val categoryState: MutableState<String>,
    val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        categoryState.value = "Recent"
        mainActivity.viewModel.selectCategory(null)
    }
}
