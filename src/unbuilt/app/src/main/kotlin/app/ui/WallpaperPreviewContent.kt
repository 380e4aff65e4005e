package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * kind 0 draws the preview row and the Apply button. Any other kind wraps that same content in a
 * dialog-styled Surface.
 */
internal class WallpaperPreviewContent(
    val wallpaperId: Int,
    val onSelect: (Int) -> Unit,
    val firstBitmap: Bitmap?,
    val secondBitmap: Bitmap?,
    val onConfirm: () -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keyed on all four inputs, so the LazyRow content stays the same instance until
                // one of them changes.
                val rowContent = remember(wallpaperId, onSelect, firstBitmap, secondBitmap) {
                    PreviewRowContent(wallpaperId, onSelect, firstBitmap, secondBitmap)
                }
                // With fill = false the row takes at most its weighted share, so the Apply button
                // below still gets its space.
                LazyRow(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = rowContent
                )
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large
                ) {
                    Text(text = "Apply")
                }
            }
            // Dialog surface that hosts the kind 0 content.
            else -> Surface(
                modifier = Modifier.wrapContentSize(),
                shape = MaterialTheme.shapes.large,
                tonalElevation = AlertDialogDefaults.TonalElevation
            ) {
                // Passing kind 0 ends the recursion after one level, because kind 0 never reaches
                // this branch.
                WallpaperPreviewContent(
                    wallpaperId,
                    onSelect,
                    firstBitmap,
                    secondBitmap,
                    onConfirm,
                    0
                )()
            }
        }
    }
}
