/*
 * Captures every argument of one UiHelpers.messageBar call plus its two change-flag words, so the
 * composition runtime can invoke it to run that call again with the same inputs.
 */
package app.ui.messagebar

import animation.EnterAnimation
import animation.ExitAnimation
import app.util.UiHelpers
import graphics.drawing.IconImage
import runtime.ComposeContext
import runtime.RecomposeHelpers

/** Recomposition callback that draws the animated message bar again with the captured arguments. */
class MessageBarAnimatedIconLambda(
    val messageBarState: MessageBarState,
    val displayDuration: Long,
    val successIcon: IconImage,
    val errorIcon: IconImage,
    val successMaxLines: Int,
    val errorMaxLines: Int,
    val successContainerColor: Long,
    val successContentColor: Long,
    val errorContainerColor: Long,
    val errorContentColor: Long,
    val enterAnimation: EnterAnimation,
    val exitAnimation: ExitAnimation,
    val showCopyButton: Boolean,
    val showToastOnCopy: Boolean,
    val changed: Int,
    val changed1: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * force is not used; the first word gets bit 1 set before updateChangedFlags (for example
     * 0b100 becomes 0b101), while the second goes through updateChangedFlags unchanged.
     */
    override fun invoke(composer: ComposeContext, force: Int) {
        val updatedChanged = RecomposeHelpers.updateChangedFlags(changed or 1)
        val updatedChanged1 = RecomposeHelpers.updateChangedFlags(changed1)
        // Every captured value is passed in its original position, so adding a parameter means
        // updating constructor and call together.
        UiHelpers.messageBar(
            messageBarState,
            displayDuration,
            successIcon,
            errorIcon,
            successMaxLines,
            errorMaxLines,
            successContainerColor,
            successContentColor,
            errorContainerColor,
            errorContentColor,
            enterAnimation,
            exitAnimation,
            showCopyButton,
            showToastOnCopy,
            composer,
            updatedChanged,
            updatedChanged1
        )
    }
}
