/*
 * Provides one-argument converters selected by kind, with one shared instance per kind in the
 * companion. Kind 0 casts to Boolean. Kind 1 turns an s0.w_2 into a four-part x.t_2. Kind 2 builds
 * an H0_2 pair for a t0.d_2. Kinds 3 and 4 unpack and pack two floats, and kinds 5 and 6 return 0.
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda
import app.compose.lambda.P_2
import app.ui.converters.H0_2
import app.ui.converters.I0_2

class ValueConverter(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        @JvmField val BOOLEAN_IDENTITY: ValueConverter = ValueConverter(0)
        @JvmField val TO_FOUR_FLOATS: ValueConverter = ValueConverter(1)
        @JvmField val CONVERTER_FOR_SPACE: ValueConverter = ValueConverter(2)
        @JvmField val UNPACK_TO_VECTOR: ValueConverter = ValueConverter(3)
        @JvmField val PACK_FROM_VECTOR: ValueConverter = ValueConverter(4)
        @JvmField val INT_TO_ZERO: ValueConverter = ValueConverter(5)
        @JvmField val INT_TO_ZERO_DEFAULT: ValueConverter = ValueConverter(6)
    }

    override fun invoke(arg1: Any?): Any? =
        when (kind) {
            0 -> arg1 as Boolean
            1 -> {
                // Converts into t0.e_2.t first, then puts d's value first in x.t_2, followed by h,
                // g and e.
                val converted = s0.w_2.a((arg1 as s0.w_2).a, t0.e_2.t)
                val second = s0.w_2.h(converted)
                val third = s0.w_2.g(converted)
                val fourth = s0.w_2.e(converted)
                val first = s0.w_2.d(converted)
                x.t_2(first, second, third, fourth)
            }
            2 -> {
                val space = arg1 as t0.d_2
                val forward = TO_FOUR_FLOATS
                // TO_FOUR_FLOATS serves as the forward direction and a kind-0 P_2 bound to the
                // space as the backward one.
                val backward = P_2(space, 0)
                I0_2.a
                H0_2(forward, backward)
            }
            3 -> {
                val packed = (arg1 as s0.Y_2).a
                x.r_2(s0.Y_2.b(packed), s0.Y_2.c(packed))
            }
            4 -> {
                val vector = arg1 as x.r_2
                val first = vector.a
                val second = vector.b
                // first's raw bits go into the high 32 bits and second's into the low 32; the mask
                // keeps a negative second from filling the high half with sign bits. For example,
                // 1.0f and 0f give 0x3F80000000000000.
                val v1 = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                s0.Y_2(v1)
            }
            5 -> {
                (arg1 as Number).toInt()
                0
            }
            else -> {
                (arg1 as Number).toInt()
                0
            }
        }
}
