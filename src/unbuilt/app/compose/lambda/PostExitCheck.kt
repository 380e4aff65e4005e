/*
 * Checks a transition with no argument: kind 0 returns true only when both c() and d.value equal
 * Y_2.PostExit, and any other kind returns state.b().
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda
import app.compose.lambda.Y_2

class PostExitCheck(
    @JvmField val state: x.y0_2,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val current = state.c()
                val postExit = Y_2.PostExit
                current == postExit && state.d.value == postExit
            }
            else -> state.b()
        }
}
