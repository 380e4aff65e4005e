// Stand-in for GPUImage 2.1.0's GPUImageView, a GLSurfaceView that Robolectric cannot run: it
// shows the image with its filter, drawn on the CPU by the GPUImage stand-in, in an ImageView.
package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GPUImageView(context: Context) : FrameLayout(context) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var image: Bitmap? = null
    private var filter: GPUImageFilter = GPUImageFilter()

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Drawing is immediate here, so the mode (when dirty or continuously) changes nothing. */
    fun setRenderMode(@Suppress("UNUSED_PARAMETER") renderMode: Int) = Unit

    fun setImage(bitmap: Bitmap?) {
        // The view shows a small preview: the image is filtered at most 512 px on its long side.
        image = bitmap?.let {
            // The real view renders the bitmap at its own size; the 512 px cap exists only here.
            val scale = minOf(1f, 512f / maxOf(it.width, it.height))
            Bitmap.createScaledBitmap(it, maxOf(1, (it.width * scale).toInt()), maxOf(1, (it.height * scale).toInt()), true)
        }
        render()
    }

    fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
        render()
    }

    private fun render() {
        val source = image
        imageView.setImageBitmap(source?.let { GPUImage(context).apply { setFilter(filter) }.getBitmapWithFilterApplied(it) })
    }
}
