/*
 * Draws the wallpaper-apply dialog in Compose. Any kind other than 0 wraps a surface around a kind
 * 0 copy of itself, and kind 0 lays out a scrolling preview list above a full-width Apply button.
 * The list comes from PreviewRowContent: it shows the lock and home bitmaps side by side, outlines
 * the ones that match the selected target, reports taps through onSelect and ends with
 * WallpaperTargetSection for the same selection. The selection is not stored here; the caller owns
 * selectedTarget and has to recompose with the new value after onSelect fires for the outline to
 * move.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class WallpaperPreviewContent(
    val selectedTarget: Int,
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
                // Keyed on all four inputs, so the list content stays the same instance until
                // one of them changes.
                val rowContent = remember(selectedTarget, onSelect, firstBitmap, secondBitmap) {
                    PreviewRowContent(selectedTarget, onSelect, firstBitmap, secondBitmap)
                }
                // With fill = false the list takes at most its weighted share, so the Apply button
                // below still gets its space.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = rowContent
                )
                // onConfirm is passed through as is, so this content does nothing with the current
                // selection when the button is pressed.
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
                // A new kind 0 instance is built and invoked each time the surface recomposes, so
                // the dialog body is exactly the kind 0 column.
                WallpaperPreviewContent(
                    selectedTarget,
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

/**
 * The apply dialog's list: a header, the lock and home previews side by side (the chosen ones
 * outlined, a tap chooses one), a spacer and the screen choice.
 */
internal fun PreviewRowContent(
    selected: Int,
    onCurrentItemChange: (Int) -> Unit,
    lockScreenImage: Bitmap?,
    homeScreenImage: Bitmap?
): LazyListScope.() -> Unit = {
    item {
        Text("Preview", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.ExtraBold)
    }
    item {
        // The previews and their labels share one list item, so they scroll together.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // 0 outlines only the lock preview, 1 only the home preview, 2 both.
                listOf(lockScreenImage to (selected == 0 || selected == 2), homeScreenImage to (selected == 1 || selected == 2))
                    .forEachIndexed { index, (image, outlined) ->
                        val shape = MaterialTheme.shapes.large
                        // Each preview gets half of the row's width after the 10 dp gap and a
                        // fixed 300 dp height. Clipping comes first, so the border and the click
                        // ripple stay inside the rounded shape. The index is 0 for lock and 1 for
                        // home, so a tap can only report 0 or 1; target 2, which outlines both,
                        // has to come from the target section.
                        Box(
                            Modifier.weight(0.5f).clip(shape).height(300.dp)
                                .then(if (outlined) Modifier.border(2.5.dp, MaterialTheme.colorScheme.tertiary, shape) else Modifier)
                                .clickable { onCurrentItemChange(index) }
                        ) {
                            // A null bitmap leaves the box empty, but it keeps its size, border
                            // and click. The image has no content description, and it is cropped
                            // to fill the box.
                            image?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
                        }
                    }
            }
            // The labels use the same spacing and weights, so each lines up under its preview.
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(10.dp), Alignment.CenterVertically) {
                listOf("Lock Screen", "Home Screen").forEach {
                    Box(Modifier.weight(0.5f).clip(MaterialTheme.shapes.large), contentAlignment = Alignment.Center) { Text(it) }
                }
            }
        }
    }
    item { Spacer(Modifier.height(2.dp)) }
    item { WallpaperTargetSection(selected, onCurrentItemChange)(this) }
}
