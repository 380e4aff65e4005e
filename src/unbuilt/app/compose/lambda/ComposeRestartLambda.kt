/*
 * When invoked, composes renderContent again with the same captured arguments and ignores the int
 * it receives.
 */
package app.compose.lambda

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import content.renderContent

internal class ComposeRestartLambda(
    private val state: Transition<*>,
    private val modifier: Modifier,
    private val content: (Any?) -> Any?,
    private val alignment: Alignment,
    private val onLayout: (Any?) -> Any?,
    private val contentCallback: Function4<Any?, Any?, Composer, Int, Unit>,
    private val flags: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // The lowest bit is set on the captured flags before updateChangedFlags; changed is passed
        // through as given.
        val updatedFlags = updateChangedFlags(flags or 0x1)
        renderContent(state, modifier, content, alignment, onLayout, contentCallback, composer, updatedFlags, changed)
    }
}
