/*
 * Resizes bitmaps, loads images through Coil's app-wide image loader and starts applying a
 * wallpaper. resize runs on the Default dispatcher and either stretches to an exact size or scales
 * to fit a longest side; scale always uses the fitting mode. load passes its arguments to
 * ShareImageTask, which does the work. loadBitmap builds a Coil request that keeps only the
 * filters that are Transformations.
 */
package image

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resize.ResizeType

/**
 * Loads, scales and filters images with Coil and sets them as wallpapers. One object serves as the
 * view model's bitmap scaler and as its file controller, which applies wallpapers.
 */
class DefaultImageLoader(
    val context: Context,
    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
) {
    /**
     * This is a getter, so each read returns the context's shared Coil loader rather than a stored
     * copy.
     */
    val client: ImageLoader get() = context.imageLoader

    suspend fun resize(bitmap: Bitmap, width: Int, height: Int, resizeType: ResizeType): Bitmap =
        withContext(Dispatchers.Default) {
            // A width of zero or less keeps the bitmap's own width, and height follows the same rule.
            val targetWidth = width.takeIf { it > 0 } ?: bitmap.width
            val targetHeight = height.takeIf { it > 0 } ?: bitmap.height
            when (resizeType) {
                // Explicit stretches to exactly width x height and ignores aspect ratio.
                ExplicitResizeType.instance -> Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
                // Fit the longer side to the larger requested dimension, keeping the aspect ratio.
                // The short side is truncated: 300x200 with maxSide 100 gives 100x66.
                FlexibleResizeType.instance -> {
                    // For example, a request of 1080x1920 gives maxSide 1920, and a 1000x2000
                    // bitmap becomes 960x1920.
                    val maxSide = maxOf(targetWidth, targetHeight)
                    runCatching {
                        if (bitmap.height >= bitmap.width) {
                            Bitmap.createScaledBitmap(bitmap, (maxSide * (bitmap.width.toDouble() / bitmap.height)).toInt(), maxSide, false)
                        } else {
                            Bitmap.createScaledBitmap(bitmap, maxSide, (maxSide * (bitmap.height.toDouble() / bitmap.width)).toInt(), false)
                        }
                    }.getOrNull() ?: bitmap // On failure the original bitmap is returned unscaled.
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Delegates to the fitting mode, so the larger of maxWidth and maxHeight becomes the longest
     * side.
     */
    suspend fun scale(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, compressFormat: Bitmap.CompressFormat): Bitmap? =
        resize(bitmap, maxWidth, maxHeight, FlexibleResizeType.instance)

    /** Sets the image at url, with filters, as the wallpaper of slot 0 (home) or 1 (lock). */
    suspend fun load(url: String, slot: Int, fit: Boolean, filters: List<*>, onError: (Exception) -> Unit) =
        ShareImageTask(this, url, filters, fit, slot, onError).run()
}

/**
 * PNG is a lossless format.
 */
val DefaultFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG

/**
 * Loads data (a URL or a bitmap) with the filters as Coil transformations; null when it fails.
 * Filters read pixels, so callers pass allowHardware = false.
 */
suspend fun loadBitmap(data: Any, holder: DefaultImageLoader, allowHardware: Boolean, filters: List<*>): Bitmap? {
    val request = ImageRequest.Builder(holder.context)
        .data(data)
        .transformations(filters.filterIsInstance<Transformation>())
        .allowHardware(allowHardware)
        .build()
    // A failed request returns an ErrorResult, which the safe cast turns into null.
    return (holder.client.execute(request) as? SuccessResult)?.drawable?.toBitmap()
}

fun finalizeBitmap(bitmap: Bitmap?, holder: DefaultImageLoader): Bitmap? = bitmap
