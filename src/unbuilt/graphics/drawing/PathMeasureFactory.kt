/*
 * Acts as a no-argument factory whose kind decides the product. The companion holds one shared
 * instance of each kind.
 */
package graphics.drawing

import android.graphics.PathMeasure
import paths.PathMeasureWrapper

/**
 * Kind 0 creates a [PathMeasureWrapper]; any other kind does nothing.
 */
public class PathMeasureFactory(public val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Each call wraps a new PathMeasure, so callers never share one.
            0 -> PathMeasureWrapper(PathMeasure())
            else -> Unit
        }
    }

    public companion object {

        @JvmField
        public val pathMeasureFactory: PathMeasureFactory = PathMeasureFactory(0)

        @JvmField
        public val noOpFactory: PathMeasureFactory = PathMeasureFactory(1)
    }
}
