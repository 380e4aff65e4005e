/*
 * Handles each value received by a, choosing the handling by kind. Kind 0 writes a Boolean into a
 * D0_2 holder. Any other kind filters values before handing them to the collector.
 */
package app.compose.lambda

import Z.D0_2
import Z.z1_2

class StateUpdater(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val collector: Any?,
    @JvmField val kind: Int,
) : h8.i_2<Any?> {
    override suspend fun a(it: Any?) {
        when (kind) {
            0 -> {
                val updateState = it as Boolean
                val holder = source as D0_2<Any?>
                val matches: Boolean
                // A false input stores false without calling the predicate; a true input lets the
                // predicate in collector's value decide from the transition's c() and d.value.
                if (updateState) {
                    val predicate = (collector as z1_2<*>).value as (Any?, Any?) -> Any?
                    val transition = target as x.y0_2
                    matches = predicate.invoke(transition.c(), transition.d.value) as Boolean
                } else {
                    matches = false
                }
                holder.value = matches
            }
            else -> {
                // passes the value on only when its key differs from the previous one
                val distinct = source as h8.g_2
                val key = distinct.b.invoke(it)
                val lastKey = target as kotlin.jvm.internal.z_2<Any?>
                val previous = lastKey.a
                // i8.c_2.b means no key has been seen yet, so the first value always passes; after
                // that a value passes only when c returns false for the old and new keys.
                if (previous === i8.c_2.b || !(distinct.c.invoke(previous, key) as Boolean)) {
                    lastKey.a = key
                    (collector as h8.i_2<Any?>).a(it)
                }
            }
        }
    }
}
