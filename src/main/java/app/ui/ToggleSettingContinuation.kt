package app.ui

internal suspend fun ToggleSettingContinuation(viewModel: AccountViewModel, enabled: Boolean) {
    // The toggle's new value is passed unchanged to the session repository.
    viewModel.userSessionRepository.saveFitWallpaperToScreen(enabled)
}
