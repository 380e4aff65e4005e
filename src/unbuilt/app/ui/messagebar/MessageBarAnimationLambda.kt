/*
 * Captures every argument of one UiHelpers.messageBarContainer call, including the modifier,
 * padding, content callback and a defaults word, so the composition runtime can invoke it to run
 * that call again with the same inputs.
 */
package app.ui.messagebar

import animation.EnterAnimation
import animation.ExitAnimation
import app.util.UiHelpers
import graphics.drawing.IconImage
import runtime.ComposeContext
import runtime.RecomposeHelpers
import ui.Modifier2

/** Recomposition callback that draws the message bar container again with the captured arguments. */
class MessageBarAnimationLambda(
    val modifier: Modifier2?,
    val messageBarState: MessageBarState,
    val displayDuration: Long,
    val showCopyButton: Boolean,
    val successIcon: IconImage?,
    val showToastOnCopy: Boolean,
    val errorIcon: IconImage?,
    val successMaxLines: Int,
    val errorMaxLines: Int,
    val successContainerColor: Long,
    val successContentColor: Long,
    val errorContainerColor: Long,
    val errorContentColor: Long,
    val padding: Long,
    val enterAnimation: EnterAnimation?,
    val exitAnimation: ExitAnimation?,
    val content: (Any?, Any?, Any?) -> Any?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * force is not used; the first change word gets bit 1 set before updateChangedFlags, for
     * example 0b010 becomes 0b011, and the second goes through updateChangedFlags as captured.
     */
    override fun invoke(composer: ComposeContext, force: Int) {
        val updatedChanged = RecomposeHelpers.updateChangedFlags(changed or 1)
        val updatedChanged1 = RecomposeHelpers.updateChangedFlags(changed1)
        // defaults is passed exactly as captured with no update step, and nullable modifier, icons
        // and animations are handed over as they are.
        UiHelpers.messageBarContainer(
            modifier,
            messageBarState,
            displayDuration,
            showCopyButton,
            successIcon,
            showToastOnCopy,
            errorIcon,
            successMaxLines,
            errorMaxLines,
            successContainerColor,
            successContentColor,
            errorContainerColor,
            errorContentColor,
            padding,
            enterAnimation,
            exitAnimation,
            content,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults
        )
    }
}
