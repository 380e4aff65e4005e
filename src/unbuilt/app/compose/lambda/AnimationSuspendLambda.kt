package app.compose.lambda

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the size held by [animationAnimatableHolder] towards [typeValue]; when the animation
 * finishes, the node's listener receives the start size and the reached size.
 */
internal class AnimationSuspendLambda(
    private val animationAnimatableHolder: SizeAnimationData,
    private val typeValue: IntSize,
    private val animationSpecHolder: SizeAnimationNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animationSpec = animationSpecHolder
        val animationAnimatable = animationAnimatableHolder
        val delegate = animationAnimatable.animatable
        val targetValue = animationSpec.animationSpec
        // Suspends until the animation ends.
        val animationResult = delegate.animateTo(typeValue, targetValue)
        // Only a completed animation reports. An animation that ends for any other reason, such as
        // reaching a bound, never calls the listener.
        if (animationResult.endReason == AnimationEndReason.Finished) {
            val callback = animationSpec.listener
            if (callback != null) {
                // Gives the size at the start and the value actually reached, not the requested
                // target.
                callback(
                    animationAnimatable.startSize,
                    animationResult.endState.value
                )
            }
        }
    }
}
