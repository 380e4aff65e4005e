/*
 * Singleton resize mode that scales a bitmap to exactly the requested width and height, without
 * keeping its aspect ratio.
 */
package image;

import resize.ResizeType;

public final class ExplicitResizeType extends ResizeType {
    public static final ExplicitResizeType instance = new ExplicitResizeType();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other instance of this class counts as equal, which matches the constant hash
            // code.
            return obj instanceof ExplicitResizeType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1489017663;
    }

    @Override
    public final String toString() {
        return "Explicit";
    }
}
