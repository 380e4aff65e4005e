package app.compose.lambda

import androidx.compose.ui.layout.Placeable

/**
 * Kinds 0 and 1 place every placeable of [list] at the origin; any other kind invokes every
 * function of [list] with the argument.
 */
internal class DrawListLambda(
    private val kind: Int,
    private val list: List<Any?>
) : Function1<Any?, Unit> {

    /**
     * Every element must be a Placeable, or the cast throws ClassCastException. All elements are
     * stacked at the origin.
     */
    fun drawItems(geometryAnimation: Placeable.PlacementScope) {
        for (placeable in list) {
            with(geometryAnimation) { (placeable as Placeable).place(0, 0) }
        }
    }

    override fun invoke(geometryAnimation: Any?) {
        when (kind) {
            // Kinds 0 and 1 behave the same way.
            0 -> drawItems(geometryAnimation as Placeable.PlacementScope)
            1 -> drawItems(geometryAnimation as Placeable.PlacementScope)
            else -> {
                // Calls the functions in list order, each with the same argument.
                for (function1 in list) {
                    (function1 as Function1<Any?, Any?>).invoke(geometryAnimation)
                }
            }
        }
    }
}
