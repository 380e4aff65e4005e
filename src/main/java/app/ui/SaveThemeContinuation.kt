package app.ui

import app.model.DarkThemeConfig

internal suspend fun SaveThemeContinuation(
    viewModel: AccountViewModel,
    target: Int
) {
    // target is an enum ordinal. An out-of-range value throws IndexOutOfBoundsException.
    val wallpaperTarget = DarkThemeConfig.entries[target]
    viewModel.userSessionRepository.saveTheme(wallpaperTarget)
}
