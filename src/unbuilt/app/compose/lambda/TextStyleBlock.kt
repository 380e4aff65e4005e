/*
 * Implements a three-argument block that does one of three jobs by kind. Kind 0 measures a child
 * and may report a zero size. Kind 1 builds a modifier in a composer group from remembered scope,
 * state, effect and handler objects. Any other kind resolves a Typeface from a span's font fields
 * and applies it to a range of a Spannable.
 */
package app.compose.lambda

import L.B0_2
import Z.C1_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import kotlin.jvm.internal.Lambda
import app.compose.lambda.h_2

class TextStyleBlock(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val context: Any?,
) : Lambda<Any?>(3), U7.f_2<Any?, Any?, Any?, Any?> {
    override fun c(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val measure = arg1 as H0.S
                val placeable = (arg2 as H0.O_2).c((arg3 as e1.a_2).a)
                // The size is zero only when measure.s() is true and the payload predicate rejects
                // the transition's d.value; otherwise the placeable's own width and height are
                // packed.
                val packedSize =
                    if (measure.s() &&
                        !((payload as (Any?) -> Any?).invoke((context as x.y0_2).d.value) as Boolean)
                    ) {
                        0L
                    } else {
                        x7.b_2.e(placeable.a, placeable.b)
                    }
                // Width comes from the high 32 bits and height from the low 32 bits, so 0L gives a
                // size of 0 by 0.
                val width = (packedSize shr 32).toInt()
                val height = (packedSize and 0xFFFFFFFFL).toInt()
                return measure.y(width, height, emptyMap(), DrawLayerAction(placeable, 1))
            }
            1 -> {
                arg1 as l0.r_2
                val composer = arg2 as Z.o_2
                (arg3 as Number).toInt()
                val composerImpl = composer as Z.t_2
                composerImpl.U(-102778667)
                var scopeSlot = composerImpl.I()
                val empty = Z.n_2.a
                if (scopeSlot === empty) {
                    // The object from Z.v_2.j is wrapped in Z.F_2 for storage and unwrapped
                    // through a on every pass, so it is created only while the slot is empty.
                    val newScope = Z.v_2.j(composerImpl)
                    val wrapper = Z.F_2(newScope)
                    composerImpl.e0(wrapper)
                    scopeSlot = wrapper
                }
                val scope = (scopeSlot as Z.F_2).a
                var stateSlot = composerImpl.I()
                if (stateSlot === empty) {
                    stateSlot = Y3.b_2.m0(null, C1_2.a)
                    composerImpl.e0(stateSlot)
                }
                val holder = stateSlot as Z.p0_2
                val latestCallback = Y3.b_2.r0(payload as (Any?) -> Any?, composerImpl)
                val source = context as C.l_2
                val sourceChanged = composerImpl.g(source)
                var effectSlot = composerImpl.I()
                // The h_2 effect is rebuilt whenever source changes and is then passed to Z.v_2.a
                // together with source.
                if (sourceChanged || effectSlot === empty) {
                    effectSlot = h_2(8, holder, source)
                    composerImpl.e0(effectSlot)
                }
                Z.v_2.a(source, effectSlot as (Any?) -> Any?, composerImpl)
                val base = l0.o_2.b
                // The infix or evaluates all three checks, unlike ||, and the handler is rebuilt
                // when any of them reports a change.
                val anyChanged = composerImpl.i(scope) or composerImpl.g(source) or composerImpl.g(latestCallback)
                var handlerSlot = composerImpl.I()
                if (anyChanged || handlerSlot === empty) {
                    handlerSlot = B0_2(scope, holder, source, latestCallback, null)
                    composerImpl.e0(handlerSlot)
                }
                val composed = E0.I_2.a(base, source, handlerSlot as (Any?, Any?) -> Any?)
                composerImpl.q(false)
                return composed
            }
            else -> {
                val span = arg1 as R0.C_2
                val start = (arg2 as Number).toInt()
                val end = (arg3 as Number).toInt()
                val text = payload as Spannable
                val resolver = context as U7.g_2<Any?, Any?, Any?, Any?, Any?>
                val family = span.f
                // Absent span parts fall back to defaults (weight W0.E_2.f, style 0, synthesis 1),
                // so resolver.k always receives four values.
                val weight = span.c ?: W0.E_2.f
                val style = W0.B_2(span.d?.a ?: 0)
                val synthesis = W0.C_2(span.e?.a ?: 1)
                val typeface = resolver.k(family, weight, style, synthesis) as Typeface
                // Both bounds are exclusive, so text inserted at either edge of the range does not
                // take the typeface.
                text.setSpan(U0.m_2(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
        }
    }
}
