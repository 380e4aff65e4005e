// Stand-in for GPUImage 2.1.0's GPUImage (jp.co.cyberagent.android:gpuimage), whose renderer draws
// through OpenGL ES and EGL, which Robolectric cannot run. It applies the library's real filter
// objects on the CPU with the formulas of their fragment shaders; only the members the app calls.
package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class GPUImage(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var image: Bitmap? = null
    private var filter: GPUImageFilter = GPUImageFilter()

    fun setImage(bitmap: Bitmap?) {
        image = bitmap
    }

    fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        apply(filter, pixels)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun apply(filter: GPUImageFilter, pixels: IntArray) {
        // Filters other than a group, brightness, saturation or hue leave the pixels unchanged
        // here, where the real library runs each filter's own shader.
        when (filter) {
            // A group draws its filters in order, through an 8-bit frame buffer between passes.
            is GPUImageFilterGroup -> filter.filters.forEach { apply(it, pixels) }
            is GPUImageBrightnessFilter -> {
                val brightness = filter.uniform("brightness")
                each(pixels) { rgb -> FloatArray(3) { rgb[it] + brightness } }
            }
            is GPUImageSaturationFilter -> {
                val saturation = filter.uniform("saturation")
                each(pixels) { rgb ->
                    val luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2]
                    FloatArray(3) { luminance + saturation * (rgb[it] - luminance) }
                }
            }
            is GPUImageHueFilter -> {
                // setHue passes (hue % 360) as radians to the shader, which rotates the YIQ hue.
                val adjust = (filter.uniform("hue") % 360f) * PI.toFloat() / 180f
                each(pixels) { (r, g, b) ->
                    val y = 0.299f * r + 0.587f * g + 0.114f * b
                    val i = 0.595716f * r - 0.274453f * g - 0.321263f * b
                    val q = 0.211456f * r - 0.522591f * g + 0.31135f * b
                    val hue = atan2(q, i) - adjust
                    val chroma = sqrt(i * i + q * q)
                    val i2 = chroma * cos(hue)
                    val q2 = chroma * sin(hue)
                    floatArrayOf(
                        y + 0.9563f * i2 + 0.6210f * q2,
                        y - 0.2721f * i2 - 0.6474f * q2,
                        y - 1.1070f * i2 + 1.7046f * q2
                    )
                }
            }
            // GPUImageFilter itself draws the image unchanged.
            else -> Unit
        }
    }

    private companion object {
        // The filters keep their value private: on a GPU it only reaches the shader as a uniform.
        fun GPUImageFilter.uniform(name: String): Float =
            javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)

        /** Runs shader on each pixel's colour in 0..1; alpha stays, results clamp to 8 bits. */
        inline fun each(pixels: IntArray, shader: (FloatArray) -> FloatArray) {
            val rgb = FloatArray(3)
            for (p in pixels.indices) {
                val pixel = pixels[p]
                for (c in 0..2) rgb[c] = (pixel shr (16 - 8 * c) and 0xff) / 255f
                val out = shader(rgb)
                var result = pixel and -0x1000000
                for (c in 0..2) result = result or ((out[c].coerceIn(0f, 1f) * 255f).roundToInt() shl (16 - 8 * c))
                pixels[p] = result
            }
        }
    }
}
