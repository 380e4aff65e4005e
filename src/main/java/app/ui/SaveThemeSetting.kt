/*
 * Maps a chosen theme position to its DarkThemeConfig entry and saves it through the session
 * repository.
 */
package app.ui

import app.model.DarkThemeConfig

internal suspend fun saveThemeSetting(
    viewModel: AccountViewModel,
    themeIndex: Int
) {
    // themeIndex is an enum ordinal. An out-of-range value throws IndexOutOfBoundsException.
    val theme = DarkThemeConfig.entries[themeIndex]
    viewModel.userSessionRepository.saveTheme(theme)
}
