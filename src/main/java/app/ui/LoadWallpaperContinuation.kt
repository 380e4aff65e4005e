package app.ui

import auth.WallpaperTargetRequest
import com.garritor.wallpapersidtr.util.WallpaperTarget

internal suspend fun LoadWallpaperContinuation(
    viewModel: AccountViewModel,
    target: Int
) {
    // target is an enum ordinal. An out-of-range value throws IndexOutOfBoundsException.
    val wallpaperTarget = WallpaperTarget.entries[target]
    viewModel.wallpaperRepository.loadWallpaper(WallpaperTargetRequest(wallpaperTarget))
}
