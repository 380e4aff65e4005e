/*
 * Draws the content of one pager page from Compose state. Pages 0 and 1 show a centred
 * PreviewImage of that page's bitmap, together with the shared loading and progress flags, and any
 * other page draws nothing. Because invoke reads the State values, the page recomposes when they
 * change.
 */
package app.edits

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class PagerPageContent(private val bitmaps: State<Map<Int, Bitmap?>>, private val inProgress: State<Boolean>, private val isLoading: State<Boolean?>) {

    @Composable
    fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 ,1 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A page whose index has no bitmap yet gives null here, and that null is
                    // passed on as it is.
                    PreviewImage(
                        bitmaps.value[page],
                        isLoading.value,
                        inProgress.value,
                        Modifier.width(200.dp).height(400.dp).clip(MaterialTheme.shapes.large)
                    )
                }
            }

            else -> {
            }
        }
    }
}
