/*
 * Draws the choice of which screen a wallpaper is applied to as a group of radio rows.
 * WallpaperTargetSection fixes the three labels and hands them to WallpaperTargetSelector with the
 * current index and the callback. WallpaperTargetSelector marks the row whose index equals
 * selectedIndex and reports the index of a tapped row. Selection is not stored here, so the caller
 * must pass the new index back in before the mark moves.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

internal class WallpaperTargetSection(
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Entries are matched by position, so reordering them changes what each index means.
        val options = listOf("Lock Screen", "Home Screen", "Lock & Home screen")
        WallpaperTargetSelector(
            ApplyOptions(options),
            selectedIndex,
            onSelect
        )
    }
}

/** One radio row per option; a tap on a row reports its index. */
@Composable
fun WallpaperTargetSelector(options: ApplyOptions, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // selectableGroup marks the column as one radio group for accessibility services.
    Column(Modifier.fillMaxWidth().selectableGroup(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A selectedIndex outside 0..2, such as -1, marks no row.
        options.items.forEachIndexed { index, label ->
            Row(
                Modifier.fillMaxWidth().selectable(index == selectedIndex, role = Role.RadioButton) { onSelect(index) },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row is the click target; the button takes no taps of its own.
                RadioButton(index == selectedIndex, onClick = null)
                // toString is called on each item to get its label text.
                Text(label.toString())
            }
        }
    }
}
