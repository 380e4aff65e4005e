/*
 * Loads an image from url on the IO dispatcher, then acts on slot. Slot 0 sets the system
 * wallpaper, 1 the lock-screen wallpaper and 2 both. Slot 3 saves the image as a PNG in the cache
 * and offers it through an ACTION_ATTACH_DATA chooser, and other slots do nothing. A failed load
 * or save is logged and passed to onError, and run then returns early. With fit set, one crop hint
 * is computed first and used by every wallpaper slot.
 */
package image

import android.app.WallpaperManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.FileProvider
import timber.log.Timber

public class ShareImageTask(
        private val loader: DefaultImageLoader,
        private val url: String,
        private val filters: List<*>,
        private val fit: Boolean,
        private val slot: Int,
        private val onError: (Exception) -> Unit
) {

    public suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            loadBitmap(url,
                    loader, false,
                    filters)
        }
        if (bitmap == null) {
            Timber.e("The Image Failed to load")
            onError(Exception("The Image Failed to load"))
            return
        }

        val cropRect = if (fit) {
            // A desired height of 0 (none known yet) would divide by zero: the display's height
            // stands in.
            val screenHeight = loader.wallpaperManager.desiredMinimumHeight.takeIf { it > 0 } ?: Resources.getSystem().displayMetrics.heightPixels
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // The crop keeps the full bitmap height and takes a centred width with the screen's
            // aspect ratio. For a 3000x2000 bitmap on a 1080x2400 screen, newWidth is
            // 2000*1080/2400 = 900, newLeft is 1050 and newRight is 1950. Integer division
            // truncates each step.
            val newWidth = (bitmap.height * screenWidth)/screenHeight
            val newLeft = (bitmap.width - newWidth)/2
            val newRight = bitmap.width - newLeft
            Rect(newLeft, 0, newRight, bitmap.height)
        } else null
        when(slot) {
            0 -> {
                // IOExceptions from setBitmap are not caught here and propagate out of run.
                loader.wallpaperManager.setBitmap(bitmap,
                        cropRect, true,
                        WallpaperManager.FLAG_SYSTEM)
            }
            1 -> {
                loader.wallpaperManager.setBitmap(bitmap,
                        cropRect, true,
                        WallpaperManager.FLAG_LOCK)
            }
            2 -> {
                // Reads the MIUI version property by running getprop. Any failure leaves the
                // string empty, which is then handled like a device without that property.
                var miui = ""
                try {
                    val inputStream = Runtime.getRuntime()
                      .exec("getprop ro.miui.ui.version.name")
                      .inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream), 1024)
                    val line = bufferedReader.use { it.readLine() }
                    miui = line ?: ""
                } catch (err: Throwable) {
                    // Ignore error
                }
                // The three-argument setBitmap applies to both the system and lock screens. When
                // the property is set, each screen is instead set by its own flagged call.
                if (miui.isBlank()) {
                    loader.wallpaperManager.setBitmap(
                            bitmap, cropRect,
                            true)
                } else {
                    loader.wallpaperManager.setBitmap(
                            bitmap,
                            cropRect, true,
                            WallpaperManager.FLAG_SYSTEM)
                    loader.wallpaperManager.setBitmap(
                            bitmap, cropRect,
                            true,
                            WallpaperManager.FLAG_LOCK)
                }
            }
            3 -> {
                val attachIntent = Intent(Intent.ACTION_ATTACH_DATA)
                val context = loader.context
                var file: File
                val name = ""
                // name is always empty, so both this identifier and id below are always img. Each
                // share therefore overwrites the same cache file.
                val imageIdentifier = when {
                    !TextUtils.isEmpty(name) -> name
                    else -> "img"

                }
                var cacheDir: File? = null
                val saved = try {
                    cacheDir = File(context.cacheDir, "images")
                    cacheDir.mkdirs()
                    val oStream = FileOutputStream("$cacheDir/${
                        imageIdentifier}.png")
                    // The PNG encoder is lossless and ignores the quality value.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream)
                    oStream.close()
                    true
                } catch (err: IOException) {
                    false
                }
                // A failed save is reported and opens no chooser.
                if (!saved) {
                    Timber.e("Failed to save the image to share")
                    onError(Exception("Failed to save the image to share"))
                    return
                }
                val id = when {
                    !TextUtils.isEmpty(name) -> name
                    else -> "img"
                }
                // Rebuilds the path just written, images/img.png under the cache directory, as a
                // File for FileProvider.
                file = File(cacheDir, "$id.png")

                // Map the file onto the provider's configured roots to build its content URI.
                val authority = context.packageName + ".fileProvider"
                val uri = FileProvider.getUriForFile(context, authority, file)

                // The read-grant flag lets the chosen app open the content URI without its own
                // storage access.
                attachIntent.setDataAndType(uri, "image/*")
                attachIntent.putExtra("mimeType", "image/*")
                attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
                // Activity.
                context.startActivity(
                        Intent.createChooser(attachIntent, "Open With:")
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
