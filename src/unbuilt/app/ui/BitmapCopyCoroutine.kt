/*
 * Extracts dominant colours from the drawable in sourceState and publishes them into resultState
 * as a BestColor. It copies the drawable's bitmap into an ARGB_8888 mutable bitmap, hands that
 * copy to the palette picker, computes colours and then regions, and takes the primary and
 * secondary from those regions, with a background colour derived from the same regions. Any
 * exception, such as a null source or a drawable that is not a BitmapDrawable failing the cast, is
 * only logged and leaves resultState unchanged.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import app.color.backgroundColorOf
import app.logging.AppLogger

internal class BitmapCopyCoroutine(
    private val sourceState: MutableState<Drawable?>,
    private val resultState: MutableState<BestColor?>
) {
    fun run() {
        try {
            val bitmapDrawable = sourceState.value as BitmapDrawable
            val bitmapCopy = bitmapDrawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val pickerConfig = PaletteConfig()
            pickerConfig.filter = null
            pickerConfig.listener = PaletteListener(pickerConfig, 0)
            val autoLabelRules = PaletteColorPicker(pickerConfig)
            autoLabelRules.bitmap = bitmapCopy
            autoLabelRules.computeColors()
            val autoLabelWindow = autoLabelRules.computeRegions()
            val firstColor = autoLabelWindow.primary
            val secondaryColor = autoLabelWindow.secondary
            val backgroundColor = backgroundColorOf(autoLabelWindow)
            resultState.value = BestColor(
                mainColor = firstColor,
                backgroundColor = backgroundColor,
                secondaryColor = secondaryColor
            )
        } catch (exception: Exception) {
            AppLogger.log()
        }
    }
}
