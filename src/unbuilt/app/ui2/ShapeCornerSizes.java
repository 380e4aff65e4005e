/*
 * Groups four corner values, one per corner, fixed at construction; ZERO is an a_2 built from
 * 0.0f.
 */
package app.ui2;

import B4.a_2;
import B4.c_2;

public final class ShapeCornerSizes {
    public static final a_2 ZERO = new a_2(0.0f);
    public final c_2 bottomLeft;
    public final c_2 bottomRight;
    public final c_2 topLeft;
    public final c_2 topRight;

    /**
     * Arguments run top-left, top-right, bottom-left, bottom-right.
     */
    public ShapeCornerSizes(c_2 topLeft, c_2 topRight, c_2 bottomLeft, c_2 bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.topRight = topRight;
    }
}
