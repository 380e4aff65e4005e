/*
 * Implements a three-argument block whose handling depends on kind. Kind 0 measures a child and
 * lays it out at the child's own size. Kind 1 wraps arg2's c in an r0.c_2 and passes it to the
 * captured callback. Any other kind builds a modifier inside a composer group, remembering one
 * state slot and two lambdas derived from it.
 */
package app.compose.lambda

import K0.H0_2
import Z.C1_2
import kotlin.jvm.internal.Lambda

class MeasureOrComposeBlock(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), U7.f_2<Any?, Any?, Any?, Any?> {
    override fun c(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as H0.S
                // Measures arg2 with arg3's a; the placeable's a and b then become the reported
                // width and height.
                val placeable = (arg2 as H0.O_2).c((arg3 as e1.a_2).a)
                C0.a_2.p(captured)
                // When scope.s() is true, this branch throws instead of laying out.
                if (scope.s()) {
                    throw NullPointerException()
                }
                val width = placeable.a
                val height = placeable.b
                val placement = DrawLayerAction(placeable, 0)
                return scope.y(width, height, emptyMap(), placement)
            }
            1 -> {
                arg1 as E0.t_2
                val change = arg2 as E0.t_2
                arg3 as r0.c_2
                val onChange = captured as (Any?) -> Any?
                val position = change.c
                onChange.invoke(r0.c_2(position))
                return Unit
            }
            else -> {
                val modifier = arg1 as l0.r_2
                val composer = arg2 as Z.o_2
                (arg3 as Number).toInt()
                val composerImpl = composer as Z.t_2
                // U opens a group that q(false) closes just before returning, so this branch must
                // reach that call.
                composerImpl.U(1980580247)
                val density = composerImpl.l(H0_2.f) as e1.b_2
                var valueSlot = composerImpl.I()
                val empty = Z.n_2.a
                // Each I() reads the next remembered slot; the empty marker means nothing has been
                // stored yet, so the value is created once and saved with e0.
                if (valueSlot === empty) {
                    valueSlot = Y3.b_2.m0(e1.j_2(0L), C1_2.a)
                    composerImpl.e0(valueSlot)
                }
                val valueState = valueSlot as Z.p0_2
                val state = captured as Q.a0_2
                val stateChanged = composerImpl.i(state)
                var providerSlot = composerImpl.I()
                // The provider is rebuilt when state differs from the last pass or the slot is
                // empty, so it never holds an outdated state.
                if (stateChanged || providerSlot === empty) {
                    providerSlot = y.X_2(3, state, valueState)
                    composerImpl.e0(providerSlot)
                }
                val provider = providerSlot as () -> Any?
                val densityChanged = composerImpl.g(density)
                var callbackSlot = composerImpl.I()
                if (densityChanged || callbackSlot === empty) {
                    callbackSlot = Q.f0_2(density, valueState, 1)
                    composerImpl.e0(callbackSlot)
                }
                val callback = callbackSlot as (Any?) -> Any?
                Q.M_2.a
                val result = l0.t_2.b(modifier, y.i0_2(2, provider, callback))
                composerImpl.q(false)
                return result
            }
        }
    }
}
