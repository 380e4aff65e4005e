/*
 * Captures every argument of one UiHelpers.messageBarContent call with its two change-flag words,
 * so the composition runtime can invoke it to run that call again.
 */
package app.ui.messagebar

import app.util.UiHelpers
import graphics.drawing.IconImage
import runtime.ComposeContext
import runtime.RecomposeHelpers

/** Recomposition callback that draws the message bar content again with the captured arguments. */
class MessageBarIconLambda(
    val message: String?,
    val errorMessage: String?,
    val successIcon: IconImage,
    val errorIcon: IconImage,
    val successMaxLines: Int,
    val errorMaxLines: Int,
    val successContainerColor: Long,
    val successContentColor: Long,
    val errorContainerColor: Long,
    val errorContentColor: Long,
    val showCopyButton: Boolean,
    val showToastOnCopy: Boolean,
    val changed: Int,
    val changed1: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * force is not used; the first word gets bit 1 set before updateChangedFlags, the second is
     * updated as captured.
     */
    override fun invoke(composer: ComposeContext, force: Int) {
        val updatedChanged = RecomposeHelpers.updateChangedFlags(changed or 1)
        val updatedChanged1 = RecomposeHelpers.updateChangedFlags(changed1)
        // The texts are plain strings captured at construction, so a rerun draws those texts
        // rather than reading current state.
        UiHelpers.messageBarContent(
            message,
            errorMessage,
            successIcon,
            errorIcon,
            successMaxLines,
            errorMaxLines,
            successContainerColor,
            successContentColor,
            errorContainerColor,
            errorContentColor,
            showCopyButton,
            showToastOnCopy,
            composer,
            updatedChanged,
            updatedChanged1
        )
    }
}
