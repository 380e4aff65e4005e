/*
 * Draw callback picked by kind: kind 0 draws nothing, any other kind draws a rect with
 * Colors.fillColor; NoOp and Fill are ready-made instances.
 */
package render

import drawing.DrawTarget
import graphics.Colors

class DrawBlockFunction(private val kind: Int) : (DrawTarget) -> Unit {
    override fun invoke(scope: DrawTarget) {
        when (kind) {
            0 -> { }
            else -> scope.drawRect(Colors.fillColor)
        }
    }

    companion object {
        val NoOp = DrawBlockFunction(0)
        val Fill = DrawBlockFunction(1)
    }
}
