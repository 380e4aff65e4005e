package app.compose.lambda

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/**
 * Kind 0 yields the spring used for size changes; any other kind tells whether a transition
 * between two enter/exit states has settled in [EnterExitState.PostExit].
 */
internal class TransitionLambda(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            // The visibility threshold of IntSize lets the spring stop once the size is within one
            // pixel of the target.
            0 -> spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold)
            else -> {
                val initialState = a as EnterExitState
                val targetState = b as EnterExitState
                // True only when both states are PostExit, so content that is still exiting or
                // entering is kept.
                initialState == targetState && targetState == EnterExitState.PostExit
            }
        }
    }

    companion object {
        /**
         * Shared instances; the kind alone fixes the behaviour, so one object per kind is enough.
         */
        @JvmField
        val sizeSpring = TransitionLambda(0)

        @JvmField
        val disposeWhenExited = TransitionLambda(1)
    }
}
