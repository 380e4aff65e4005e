/*
 * Holds every argument of one Text call, plus its Compose flag words, so the call can be replayed
 * later as a (Composer, Int) -> Unit. Each invoke refreshes the flags through updateChangedFlags
 * and passes the stored values, with the given composer, to m_2.b.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class TextFunction(
    val text: String,
    val modifier: Modifier,
    val color: Color,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val style: TextStyle?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // ORing in 1 sets the lowest bit of the first flag word whatever was stored; the second
        // word only goes through updateChangedFlags, and defaultFlags is passed as stored.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val updatedFlags2 = updateChangedFlags(changedFlags2)
        kotlin.jvm.internal.m_2.b(text, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, updatedFlags, updatedFlags2, defaultFlags)
    }
}
