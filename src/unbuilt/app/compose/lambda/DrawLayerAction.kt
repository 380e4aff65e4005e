/*
 * Places the captured placeable within a c0_2 scope, choosing the call by kind. Kinds 0 to 3 and 5
 * use c0_2.d at the origin, kind 4 computes its own position, and any other kind uses c0_2.f.
 */
package app.compose.lambda

import H0.c0_2
import H0.d0_2
import T2.f_2
import e1.h_2
import e1.k_2
import kotlin.jvm.internal.Lambda

class DrawLayerAction(
    @JvmField val placeable: d0_2,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (c0_2) -> Unit {
    override fun invoke(c0: c0_2) {
        when (kind) {
            0 -> c0_2.d(c0, placeable, 0, 0)
            4 -> {
                val position: Long
                // The mirrored path runs only when the direction is not Ltr and c0_2.b is nonzero;
                // otherwise the position is built from offset 0.
                if (c0_2.a(c0) != k_2.Ltr && c0_2.b(c0) != 0) {
                    // mirror the horizontal position for right-to-left layouts
                    val mirroredX = c0_2.b(c0) - placeable.a
                    // offsetY is always 0, so f_2.e receives (mirroredX, 0); for example, b = 300
                    // and placeable.a = 100 give x = 200.
                    val offsetY = 0L.toInt()
                    val absoluteOffset = f_2.e(mirroredX - offsetY, offsetY)
                    c0_2.c(c0, placeable)
                    position = h_2.d(absoluteOffset, placeable.e)
                } else {
                    c0_2.c(c0, placeable)
                    position = h_2.d(0L, placeable.e)
                }
                placeable.m0(position, 0f, null)
            }
            1 -> c0_2.d(c0, placeable, 0, 0)
            2 -> c0_2.d(c0, placeable, 0, 0)
            3 -> c0_2.d(c0, placeable, 0, 0)
            5 -> c0_2.d(c0, placeable, 0, 0)
            else -> c0_2.f(c0, placeable, 0, 0)
        }
    }
}
