/*
 * Removes any render effect from either a platform render node or a render target by setting it to
 * null.
 */
package app.ui.sheet;

import android.graphics.RenderNode;

import render.RenderTarget;

public abstract class RenderEffects {
    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

    public static void clearRenderEffect(RenderTarget target) {
        target.setRenderEffect(null);
    }
}
