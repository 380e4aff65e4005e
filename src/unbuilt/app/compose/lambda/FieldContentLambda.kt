/*
 * Stores every argument of an e8.I_2.c call with a D.e0_2 scope and makes that call again each
 * time it is invoked with a composer and an int.
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda
import app.compose.lambda.k0_2
import app.compose.lambda.l0_2

class FieldContentLambda(
    @JvmField val scope: D.e0_2,
    @JvmField val visible: Boolean,
    @JvmField val modifier: l0.r_2,
    @JvmField val firstArgument: k0_2,
    @JvmField val secondArgument: l0_2,
    @JvmField val label: String,
    @JvmField val content: U7.f_2<Any?, Any?, Any?, Any?>,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as Z.o_2
        (arg2 as Number).toInt()
        // Sets the lowest bit of the captured changed value before Z.v_2.o; the incoming int is
        // cast but never passed to the call.
        val updatedFlags = Z.v_2.o(changed or 1)
        e8.I_2.c(scope, visible, modifier, firstArgument, secondArgument, label, content, composer, updatedFlags, defaults)
    }
}
