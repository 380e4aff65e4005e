package app.edits

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.ui.WallpaperViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This adds exactly one list item holding both action buttons. The first parameter is the view
 * model under the name image.
 */
internal val EditsItem: LazyListScope.(
    image: WallpaperViewModel,
    messageBarState: MessageBarState,
    scope: CoroutineScope,
    pagerState: PagerState,
    currentScreen: Int,
    haptics: HapticFeedback,
    processPattern: MutableState<Boolean>,
    processText: MutableState<Boolean>,
    context: Context
) -> Unit = { image, messageBarState, scope, pagerState, currentScreen, haptics, processPattern, processText, context ->
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // fillMaxWidth(.5f) takes half of the Row's width. The second button's fillMaxWidth
            // then fills only what is left after the 5dp gap.
            Button(
                onClick = {
                    scope.launch {
                        // CopyEditsAction suspends on scrolling and delays, so it has to run in a
                        // coroutine. onClick cannot call it directly.
                        CopyEditsAction(pagerState, currentScreen, image, haptics, messageBarState)
                    }
                },
                modifier = Modifier.fillMaxWidth(.5f),
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                CopyEditsButton(currentScreen)
            }
            Button(
                onClick = { ApplyClickHandler(image, context, processPattern, processText) },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large
            ) {
                ApplyButtonContent(image)
            }

        }
    }
}
