package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CategoryPickerSection(
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Entries are matched by position, so reordering them changes what each index means.
        val options = listOf("Lock Screen", "Home Screen", "Lock & Home screen")
        WallpaperTargetSelector(
            OptionList(options),
            selectedIndex,
            onSelect
        )
    }
}
