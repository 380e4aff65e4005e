/*
 * Holds the message bar's styling together with two observable text states, and each time the
 * visibility block runs it reads both states and passes their current values with the styling to
 * UiHelpers.messageBarContent.
 */
package app.ui.messagebar

import animation.VisibilityScope
import app.util.UiHelpers
import graphics.drawing.IconImage
import runtime.ComposeContext
import runtime.MutableValueState
import runtime.ValueState

/** Content of the animated visibility block: draws the message bar content with the current message texts. */
class AnimatedVisibilityLambda(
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
    message: MutableValueState,
    errorMessage: MutableValueState
) : (VisibilityScope, ComposeContext, Int) -> Unit {
    /**
     * Kept as read-only ValueState because this class only reads them.
     */
    val message: ValueState = message
    val errorMessage: ValueState = errorMessage

    /**
     * scope and changed are not used; the content call gets 0 for both change-flag arguments.
     */
    override fun invoke(scope: VisibilityScope, composer: ComposeContext, changed: Int) {
        // Read on every invoke rather than captured, so each run draws the latest texts; the cast
        // expects each state to hold a String or null.
        val messageText = message.value as String?
        val errorText = errorMessage.value as String?
        UiHelpers.messageBarContent(
            messageText,
            errorText,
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
            0,
            0
        )
    }
}
