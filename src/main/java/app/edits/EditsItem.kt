/*
 * Builds the last row of the edit list: one button copies the current screen's filters onto the
 * other screen, and the other opens the apply dialog. The copy button compares pages 0 and 1 of
 * the view model's filter map and launches CopyEditsAction only when they differ. The apply button
 * checks the shared loading flag and the view model's apply state before setting showApplyDialog.
 * The detail screen reads that flag to show the comparison dialog. The apply button's label
 * follows the same apply state.
 */
package app.edits

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.stevdzasan.messagebar.MessageBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This adds exactly one list item holding both action buttons.
 */
internal val EditsItem: LazyListScope.(
    viewModel: PaperViewModel,
    messageBarState: MessageBarState,
    scope: CoroutineScope,
    pagerState: PagerState,
    currentScreen: Int,
    haptics: HapticFeedback,
    isLoading: MutableState<Boolean>,
    showApplyDialog: MutableState<Boolean>,
    context: Context
) -> Unit = { viewModel, messageBarState, scope, pagerState, currentScreen, haptics, isLoading, showApplyDialog, context ->
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The check ignores currentScreen, so it compares the same two lists from either tab.
            // zip stops at the shorter list, so a page with four filters against an empty page
            // counts as matched.
            Button(
                onClick = {
                    // Only pages 0 and 1 are compared, filter by filter; a missing page counts as
                    // empty, and with no pairs the edits count as matched.
                    val pages = viewModel.pagesState.value
                    val lock = (pages[0] ?: emptyList()).sortedBy { it.name }
                    val home = (pages[1] ?: emptyList()).sortedBy { it.name }
                    if (lock.zip(home).all { (first, second) -> first.value == second.value }) {
                        // No coroutine starts in this case, so the pager stays on the current
                        // page.
                        messageBarState.addSuccess("Edits are already matched")
                    } else scope.launch {
                        // The click returns at once. The action scrolls and then waits about 400
                        // ms before the feedback and message.
                        CopyEditsAction(pagerState, currentScreen, viewModel, haptics, messageBarState)
                    }
                },
                modifier = Modifier.fillMaxWidth(.5f),
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                CopyEditsButton(currentScreen)
            }
            // The first button takes half the row. This one fills what is left after the 5 dp gap.
            Button(
                onClick = { ApplyClickHandler(viewModel, context, isLoading, showApplyDialog) },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large
            ) {
                ApplyButtonContent(viewModel)
            }

        }
    }
}

/**
 * While the previews load, a tap only shows a toast. Otherwise the apply dialog opens, except while
 * an apply runs or has just finished.
 */
internal fun ApplyClickHandler(viewModel: PaperViewModel, context: Context, isLoading: State<Boolean>, showApplyDialog: MutableState<Boolean>) {
    // Loading is checked first, so while the previews are still missing a tap shows the toast
    // whatever the apply state is.
    if (isLoading.value) {
        Toast.makeText(context, "Please wait...", Toast.LENGTH_SHORT).show()
    } else if (viewModel.uiState.value != ApplyingState.INSTANCE && viewModel.uiState.value != AppliedState.INSTANCE) {
        // This only ever sets the flag. The dialog's dismiss and onApplyComparison clear it, and a
        // tap during Applying or Applied does nothing.
        showApplyDialog.value = true
    }
}

/** The apply button's label, following the apply state; only Applying shows a spinner. */
@Composable
internal fun RowScope.ApplyButtonContent(viewModel: PaperViewModel) {
    Row(Modifier.height(40.dp), Arrangement.Center, Alignment.CenterVertically) {
        // Content animates whenever the uiState value changes. The states are compared by equality
        // with their INSTANCE objects.
        AnimatedContent(viewModel.uiState.value, label = "apply status") { state ->
            val style = MaterialTheme.typography.labelLarge.copy(
                fontSize = 16.sp,
                fontWeight = if (state == AppliedState.INSTANCE) FontWeight.Bold else FontWeight.Medium
            )
            // The style is built before the branch, and only the Applied label gets the bold
            // weight.
            when (state) {
                ApplyingState.INSTANCE -> {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    Text("Applying...", maxLines = 1, style = style)
                }
                AppliedState.INSTANCE -> Text("Applied", maxLines = 1, style = style)
                // Any other state, including None and Failed, shows "Set wallpaper".
                else -> Text("Set wallpaper", maxLines = 1, style = style)
            }
        }
    }
}
