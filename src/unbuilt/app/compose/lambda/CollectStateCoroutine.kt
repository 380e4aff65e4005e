/*
 * Passes a kind-0 PostExitCheck on state to Y3.b_2.x0 and collects the result through d into a
 * kind-0 StateUpdater, which writes each received Boolean into holder.
 */
package app.compose.lambda

import Z.D0_2
import Z.z1_2

class CollectStateCoroutine(
    @JvmField val state: x.y0_2,
    @JvmField val collector: z1_2<*>,
) : suspend (D0_2<Any?>) -> Unit {
    override suspend fun invoke(holder: D0_2<Any?>) {
        val flow = Y3.b_2.x0(PostExitCheck(state, 0))
        val updater = StateUpdater(holder, state, collector, 0)
        flow.d(updater)
    }
}
