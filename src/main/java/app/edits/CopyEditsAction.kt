/*
 * Copies the current screen's filter list onto the other screen and confirms it with a haptic
 * pulse and a success message. The pager scrolls to the target screen before the map changes. The
 * function suspends, so callers must launch it in a coroutine.
 */
package app.edits

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.stevdzasan.messagebar.MessageBarState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CopyEditsAction(pagerState: PagerState,currentScreen:Int,viewModel:PaperViewModel,haptics: HapticFeedback,messageBarState:MessageBarState){
                            // Any value other than 0 maps to 0: currentScreen 1 gives target 0,
                            // and so would 5.
                            val targetScreen = if (currentScreen == 0) 1 else 0
                            pagerState.scrollToPage(targetScreen)
                            delay(100)
                            // Copy the filter list of the current screen onto the other screen
                            viewModel.pagesState.update { filters ->
                                filters.toMutableMap().apply {
                                    put(targetScreen, get(currentScreen) ?: emptyList())
                                }
                            }
                            // updatePage returns early while ready is false, so this lets the
                            // copied filters render.
                            viewModel.ready.value = true
                            delay(300)
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            // currentScreen 0 reads "Edits of Lock screen matched to Home screen";
                            // any other value reads the reverse.
                            messageBarState.addSuccess("Edits of ${if (currentScreen == 0) "Lock" else "Home"} screen matched to ${if (currentScreen == 0) "Home" else "Lock"} screen")
}
