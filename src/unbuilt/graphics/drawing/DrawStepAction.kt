/*
 * Serves as a DrawStep callback whose behaviour is picked by kind. Kind 0 expects a DrawEvent,
 * marks the owner dirty and requests invalidation. Any other kind expects a DrawScope and draws
 * the owner's root scaled by its scaleX and scaleY.
 */
package graphics.drawing

import canvas.DrawScope
import support.Helpers

public class DrawStepAction(public val owner: DrawStep, public val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Passing anything but a DrawEvent for kind 0 throws ClassCastException here.
                val event = p1 as DrawEvent
                owner.isDirty = true
                owner.invalidateCallback.invoke()
            }
            else -> {
                val scope = p1 as DrawScope

                val root = owner.root
                val scaleX = owner.scaleX
                val scaleY = owner.scaleY

                val contextState = scope.drawContext
                val saveCount = contextState.size
                val layer = contextState.canvas
                layer.save()
                try {
                    contextState.transform.scale(scaleX, scaleY,  0L)
                    root.draw(scope)
                } finally {
                    // Runs in finally so the canvas state is restored even when root.draw throws.
                    Helpers.restoreCanvas(contextState, saveCount)
                }
            }
        }
    }
}
