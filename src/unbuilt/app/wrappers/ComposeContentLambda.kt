/*
 * Holds the arguments for one call to L2.J_2.J and makes that call later, when it is invoked with
 * a composer. The incoming changed value is not read. Instead, the flag words captured at
 * construction go through Z.v_2.o before they are forwarded.
 */
package app.wrappers

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import A.a0_2
import D.W_2

class ComposeContentLambda(
    @JvmField val modifier: l0.r_2,
    @JvmField val state: ContentState,
    @JvmField val callback: ContentCallback,
    @JvmField val style: W_2,
    @JvmField val isEnabled: Boolean,
    @JvmField val isActive: Boolean,
    @JvmField val shape: a0_2,
    @JvmField val isSelected: Boolean,
    @JvmField val colors: D.k_2,
    @JvmField val sizes: D.i_2,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val flags: Int,
    @JvmField val flagsExtra: Int,
    @JvmField val flagsLast: Int,
) : Lambda<Unit>(2), Function2<Z.o_2, Int, Unit> {

    override fun invoke(composer: Z.o_2, changed: Int) {
        // The lowest bit is forced on before the transform, so flags 0 is passed as Z.v_2.o(1) and
        // flags 6 as Z.v_2.o(7).
        val changedFlags = Z.v_2.o(flags or 1)
        val changedExtra = Z.v_2.o(flagsExtra)
        // The arguments follow field order, with composer inserted after onChange; flagsLast is
        // forwarded without passing through Z.v_2.o.
        L2.J_2.J(
            modifier,
            state,
            callback,
            style,
            isEnabled,
            isActive,
            shape,
            isSelected,
            colors,
            sizes,
            onChange,
            composer,
            changedFlags,
            changedExtra,
            flagsLast,
        )
    }
}
