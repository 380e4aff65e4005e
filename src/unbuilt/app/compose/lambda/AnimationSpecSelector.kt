/*
 * Maps one argument to a value chosen by the integer kind, with one shared instance per kind held
 * in the companion. Kind 0 returns the argument as a Boolean. Kinds 1 and 4 check that the
 * argument is an x.r0_2 and return an x.g0_2 spec. Kinds 2 and 3 check for a Number and return 0.
 */
package app.compose.lambda

import androidx.compose.animation.b_2
import kotlin.jvm.internal.Lambda

class AnimationSpecSelector(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        @JvmField val FADE_SPEC: AnimationSpecSelector = AnimationSpecSelector(0)
        @JvmField val SLIDE_SPEC: AnimationSpecSelector = AnimationSpecSelector(1)
        @JvmField val SCALE_SPEC: AnimationSpecSelector = AnimationSpecSelector(2)
        @JvmField val SIZE_SPEC: AnimationSpecSelector = AnimationSpecSelector(3)
        @JvmField val BOUNDS_SPEC: AnimationSpecSelector = AnimationSpecSelector(4)
    }

    override fun invoke(arg1: Any?): Any? =
        when (kind) {
            0 -> arg1 as Boolean
            1 -> {
                arg1 as x.r0_2
                // The inner when reads kind again, which is 1 in this branch, so it always takes
                // the x.f_2.r(0.0f, null, 7) arm.
                val spec: x.g0_2 =
                    when (kind) {
                        1 -> x.f_2.r(0.0f, null, 7)
                        else -> b_2.c
                    }
                spec
            }
            2 -> {
                (arg1 as Number).toInt()
                0
            }
            3 -> {
                (arg1 as Number).toInt()
                0
            }
            else -> {
                arg1 as x.r0_2
                // This branch handles kind 4 and above, where the inner when never matches 1, so
                // it yields b_2.c; the cast above still throws for anything that is not an x.r0_2.
                val spec: x.g0_2 =
                    when (kind) {
                        1 -> x.f_2.r(0.0f, null, 7)
                        else -> b_2.c
                    }
                spec
            }
        }
}
