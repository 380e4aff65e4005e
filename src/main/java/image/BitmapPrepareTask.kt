/*
 * Encodes a bitmap to PNG bytes. When loadResize is set, it first copies the bitmap through
 * Bitmap.createBitmap with an identity rotation and passes the copy to the loader's resize at the
 * original width and height.
 */
package image

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream

public class BitmapPrepareTask(private val loadResize: Boolean,
                               private val loader: DefaultImageLoader,
                               private var bitmap: Bitmap) {

    public suspend fun run(): ByteArray {

        if (loadResize) {
            // These are read before the copy replaces bitmap, so resize gets the source size.
            val width = bitmap.width
            val height = bitmap.height

            bitmap.setHasAlpha(true)
            val m = Matrix()
            m.postRotate(0f)
            bitmap =
                  Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
                          m, true)
            bitmap = loader.resize(bitmap, width, height,
                    ExplicitResizeType.instance)

        }


        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100.0f.toInt().coerceIn(0, 100), stream)

        return stream.toByteArray()

    }
}
