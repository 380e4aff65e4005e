/*
 * Singleton resize mode under which the scaler keeps the bitmap's proportions instead of forcing
 * both requested dimensions.
 */
package image;

import resize.ResizeType;

public final class FlexibleResizeType extends ResizeType {
    public static final FlexibleResizeType instance = new FlexibleResizeType();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other instance of this class counts as equal, which matches the constant hash
            // code.
            return obj instanceof FlexibleResizeType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 867879126;
    }

    @Override
    public final String toString() {
        return "Flexible";
    }
}
