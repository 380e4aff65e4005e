/*
 * Moves a pager to one page and then gives a long-press vibration, as one suspend call.
 */
package app.edits

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ScrollToPageCoroutine(
     private val pagerState: PagerState,
     private val page: Int,
     private val hapticFeedback: HapticFeedback,
) {
    /**
     * Runs in the caller's coroutine; scrollToPage jumps there without animating.
     */
    suspend fun run() {
        // The vibration comes only after the scroll returns, so it is skipped if the scope is
        // cancelled mid-scroll.
        pagerState.scrollToPage(page)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
