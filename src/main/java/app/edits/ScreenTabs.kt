/*
 * Emits the editor's two tabs; a tap scrolls the pager to that tab's page and vibrates, in a
 * coroutine launched on the caller's scope.
 */
package app.edits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only emits Tab items, so it belongs inside a tab row. The tab whose position equals
 * selectedIndex is highlighted, and -1 highlights none.
 */
@Composable
fun ScreenTabs(selectedIndex: Int, scope: CoroutineScope, pager: PagerState, hapticFeedback: HapticFeedback) {
    // The list order sets the page index: 0 is Lock and 1 is Home, matching the pages
    // PagerPageContent draws.
    listOf("Lock", "Home").forEachIndexed { index, name ->
        Tab(
            selectedIndex == index,
            {
                // Runs on every tap, even on the tab already selected, which scrolls in place and
                // still vibrates.
                scope.launch { ScrollToPageCoroutine(pager, index, hapticFeedback).run() }
            },
            Modifier.padding(horizontal = 8.dp),
            text = { Text("$name Screen") }
        )
    }
}
