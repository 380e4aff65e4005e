/*
 * Stores the fit-wallpaper-to-screen toggle through the view model's session repository.
 */
package app.ui

internal suspend fun saveFitWallpaperSetting(viewModel: AccountViewModel, enabled: Boolean) {
    // The toggle's new value is passed unchanged to the session repository.
    viewModel.userSessionRepository.saveFitWallpaperToScreen(enabled)
}
