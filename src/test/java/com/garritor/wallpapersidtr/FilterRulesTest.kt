/*
 * Checks the per-pixel results of the edit filters on a solid orange 8x8 bitmap, BlurUtils.blur's
 * threshold, DefaultImageLoader's flexible resize and PaperViewModel.scaleIfLarge, with native
 * graphics so bitmaps hold real pixels. onOrange runs a filter's transform at Size.ORIGINAL and
 * samples the centre pixel; assertNear allows one unit per channel for filters whose arithmetic
 * rounds.
 */
package com.garritor.wallpapersidtr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.edits.PaperViewModel
import app.filter.BaseFilter
import app.filter.BlurFilter
import app.filter.BrightnessFilter
import app.filter.HueFilter
import app.filter.SaturationFilter
import app.ui.ProviderRegistry
import coil.size.Size
import common.BlurUtils
import image.DefaultImageLoader
import image.FlexibleResizeType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The edits' pixel rules (the GPU shaders' formulas), the preview scaling and the pages' scaling. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val orange = listOf(239, 108, 0)

    private fun BaseFilter.onOrange(): List<Int> {
        // Every pixel is equal, so one sample at (4, 4) gives the filter's result for the whole
        // image.
        val input = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(239, 108, 0)) }
        // transform is a suspending function, so runBlocking waits for its result.
        val pixel = (runBlocking { transform(input, Size.ORIGINAL) }).getPixel(4, 4)
        return listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
    }

    private fun assertNear(want: List<Int>, got: List<Int>) =
        want.zip(got).forEach { (w, g) -> assertEquals("$want vs $got", w.toFloat(), g.toFloat(), 1f) }

    /**
     * 0.2 adds 0.2 * 255 = 51 to each channel: 239 + 51 = 290 clamps to 255, 108 + 51 = 159, 0 +
     * 51 = 51.
     */
    @Test
    fun brightnessAddsToEachChannelAndClamps() = assertEquals(listOf(255, 159, 51), BrightnessFilter(context, 0.2f).onOrange())

    // 0.2125 * 239 + 0.7154 * 108 = 128.05
    @Test
    fun noSaturationGivesTheLuminanceGrey() = assertEquals(listOf(128, 128, 128), SaturationFilter(context, 0f).onOrange())

    // Half a turn of the YIQ hue negates the chroma: 2 * Y - rgb, Y = 134.86, blue clamped.
    @Test
    fun hueHalfTurnMirrorsTheColourAroundItsLuma() = assertNear(listOf(31, 162, 255), HueFilter(context, 180f).onOrange())

    /**
     * Built without a strength argument, each filter must return the input within one unit.
     */
    @Test
    fun defaultFiltersLeaveTheImage() =
        listOf(BlurFilter(context), BrightnessFilter(context), HueFilter(context), SaturationFilter(context)).forEach {
            assertNear(orange, it.onOrange())
        }

    @Test
    fun blurSpreadsAnEdgeOnlyAboveMinusOne() {
        // The four left columns are black and the four right ones white, so the edge lies between
        // x = 3 and x = 4.
        val halves = Bitmap.createBitmap(IntArray(64) { if (it % 8 < 4) Color.BLACK else Color.WHITE }, 8, 8, Bitmap.Config.ARGB_8888)
        // At -1 the very same bitmap instance is returned, not a copy.
        assertSame(halves, BlurUtils.blur(halves, -1f, 25))
        val blurred = BlurUtils.blur(halves, -0.1f, 3)
        // Above -1 both pixels beside the edge turn to intermediate greys, with red strictly
        // between 0 and 255.
        assertTrue(Color.red(blurred.getPixel(3, 4)) in 1..254 && Color.red(blurred.getPixel(4, 4)) in 1..254)
    }

    // Flexible fits the long side and truncates the short one: 300x200 into 100 gives 100x66.
    @Test
    fun flexibleResizeKeepsTheAspectRatio() {
        val bitmap = runBlocking {
            DefaultImageLoader(context).resize(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), 100, 100, FlexibleResizeType.instance)
        }
        // 300x200 scaled by 100 / 300 gives a height of 66.67, truncated to 66.
        assertEquals(listOf(100, 66), listOf(bitmap.width, bitmap.height))
    }

    // The detail screen's pages keep a bitmap under four megapixels and fit a larger one into 2000x2000.
    @Test
    fun onlyLargeBitmapsAreScaledForThePages() {
        // Builds the view model through ProviderRegistry from the app's component, with a
        // saved-state id of p1.
        val registry = ProviderRegistry(ApplicationProvider.getApplicationContext<IdtrApp>().component, SavedStateHandle(mapOf("id" to "p1")))
        val viewModel = registry.paperViewModelProvider.get() as PaperViewModel
        val sizes = runBlocking {
            listOf(300 to 200, 3000 to 2000).map { (width, height) ->
                viewModel.scaleIfLarge(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)).let { it.width to it.height }
            }
        }
        // 3000x2000 is six megapixels, so it is fitted into 2000x2000: 2000 * 2000 / 3000 =
        // 1333.33, truncated to 1333; 300x200 keeps its size.
        assertEquals(listOf(300 to 200, 2000 to 1333), sizes)
    }
}
