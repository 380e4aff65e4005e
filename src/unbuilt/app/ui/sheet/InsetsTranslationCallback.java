/*
 * Keeps a view visually still while a window insets animation moves its layout. onPrepare records
 * the view's screen top, and onStart measures how far layout moved it and offsets it back by that
 * amount. onProgress eases the offset to zero as the animation runs, and onEnd clears it. The
 * order matters because each step reads what the previous one wrote.
 */
package app.ui.sheet;

import android.view.View;

import anim.Interpolation;

import app.dispatch2.InsetsBounds;

import insets.InsetsAnimation;
import insets.InsetsAnimationCallback;
import insets.WindowInsetsState;

import java.util.Iterator;
import java.util.List;

public final class InsetsTranslationCallback extends InsetsAnimationCallback {
    public final View view;
    public final int[] screenLocation = new int[2];
    public int startTop;
    public int translation;

    public InsetsTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare() {
        view.getLocationOnScreen(screenLocation);
        startTop = screenLocation[1];
    }

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState insets, List runningAnimations) {
        Iterator<InsetsAnimation> iterator = ((List<InsetsAnimation>) runningAnimations).iterator();
        while (iterator.hasNext()) {
            InsetsAnimation animation = iterator.next();
            // Only an animation whose type mask has bit 8 set drives the offset, and the first
            // such one found wins.
            if ((animation.impl.types() & 8) != 0) {
                view.setTranslationY(Interpolation.lerp(translation, 0, animation.impl.fraction()));
                break;
            }
        }
        return insets;
    }

    @Override
    public final InsetsBounds onStart(InsetsBounds bounds) {
        view.getLocationOnScreen(screenLocation);
        translation = startTop - screenLocation[1];
        view.setTranslationY(translation);
        return bounds;
    }
}
