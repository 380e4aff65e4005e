/*
 * Blurs a bitmap with a separable box filter over ARGB pixels. blur turns the slider value into a
 * radius and copies the pixels into an array. It then runs boxPass twice, once along rows and once
 * along columns, and builds a new ARGB_8888 bitmap from the result.
 */
package common

import android.graphics.Bitmap
import kotlin.math.roundToInt

object BlurUtils {
    /**
     * Box-blurs bitmap on the CPU. The Blur slider runs from -1 (no blur) to -0.1 (a box of the
     * full radius); anything at or below -1, such as the filter's default -1000, returns the input
     * itself, so an unedited wallpaper is never blurred.
     */
    @JvmStatic
    fun blur(bitmap: Bitmap, value: Float, radius: Int): Bitmap {
        // For example, radius 10 and value -0.55 give 10 * 0.45 / 0.9 = 5. Values above -0.1 would
        // exceed the radius, so they are capped at it.
        val r = (radius * (value + 1f) / 0.9f).roundToInt().coerceAtMost(radius)
        if (r <= 0) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Two passes of a running-sum box, rows then columns; edges repeat the border pixel.
        boxPass(pixels, width, height, r, 1, width)
        boxPass(pixels, height, width, r, width, 1)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun boxPass(pixels: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        val size = 2 * r + 1
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            val sums = IntArray(4)
            // Seeds the sums with the window around position 0, clamping indices that fall outside
            // the line to the edge pixel.
            for (i in -r..r) add(sums, line[i.coerceIn(0, length - 1)], 1)
            for (i in 0 until length) {
                // Each channel's sum is divided by the window size 2r+1 and packed back in A, R,
                // G, B order.
                pixels[start + i * step] = (sums[0] / size shl 24) or (sums[1] / size shl 16) or
                    (sums[2] / size shl 8) or (sums[3] / size)
                // Slides the window one step: adds the pixel entering at i+r+1 and removes the one
                // leaving at i-r.
                add(sums, line[(i + r + 1).coerceAtMost(length - 1)], 1)
                add(sums, line[(i - r).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sums: IntArray, pixel: Int, sign: Int) {
        for (c in 0..3) sums[c] += sign * (pixel ushr (24 - 8 * c) and 0xff)
    }
}
