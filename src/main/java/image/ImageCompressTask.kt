/*
 * Round-trips a bitmap through PNG bytes and Coil. BitmapPrepareTask encodes it on the IO
 * dispatcher and onResult receives the byte count. The loader's client then decodes the bytes
 * back, and finalizeBitmap runs on the IO dispatcher. sourceBitmap is returned when either
 * dimension is zero or when no bitmap comes out.
 */
package image

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class ImageCompressTask(
        private val dimensions: ImageInfo,
        private val sourceBitmap: Bitmap,
        private val loader: DefaultImageLoader,
        private val onResult: (Int?) -> Unit,
) {

    public suspend fun run(): Bitmap {

        val height = dimensions.height
        if (height == 0) return sourceBitmap
        val width = dimensions.width
        if (width == 0) return sourceBitmap

        val stream = ByteArrayOutputStream()
        var newHeight = height
        var newWidth = width
        // The scaled size is not used further.
        while (newHeight * newWidth * 4L >= 21966080L) {
            newWidth = (newWidth * .80f).roundToInt()
            newHeight = (newHeight * .80f).roundToInt()
        }

        val byteArray = withContext(Dispatchers.IO) {
            BitmapPrepareTask(true, loader, sourceBitmap).run()
        }

        stream.write(byteArray)
        val result = stream.toByteArray()
        onResult(result.size)
        val client = loader.client

        // Coil accepts the ByteArray as request data and decodes it like any other source.
        val request = ImageRequest.Builder(loader.context).data(result).allowHardware(false).build()

        val bitmapResponse = client.execute(request)
        val drawable = bitmapResponse.drawable
        val outputBitmap = drawable?.toBitmap()
        stream.flush(); stream.close()
        return withContext(Dispatchers.IO) { finalizeBitmap(outputBitmap, loader) }
            ?: sourceBitmap
    }
}
