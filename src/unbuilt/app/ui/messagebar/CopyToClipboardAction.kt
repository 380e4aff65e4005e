/*
 * Copies a captured string to the Android clipboard as plain text when invoked, then shows a short
 * toast if asked.
 */
package app.ui.messagebar

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import app.util.UiHelpers
import platform.AndroidTextClipboard
import platform.TextClipboard
import text.StyledText

/** Copies the captured text to the system clipboard and optionally shows a toast. */
class CopyToClipboardAction(
    val clip: TextClipboard,
    val string: String?,
    val showToast: Boolean,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        val styledText = StyledText(string.toString(), null, 6)
        // Any other TextClipboard implementation makes this cast throw ClassCastException.
        val androidClipboard = clip as AndroidTextClipboard
        // The text passes through StyledText and UiHelpers.toPlainText before it is stored under
        // the "plain text" label.
        val data = ClipData.newPlainText("plain text", UiHelpers.toPlainText(styledText))
        androidClipboard.clipboardManager.setPrimaryClip(data)
        if (showToast) {
            Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show()
        }
    }
}
