/*
 * Forwards each frame of a value animator to one of two targets, chosen by a kind code fixed at
 * construction: the shape drawable of a bottom sheet behaviour, or a text input layout. Both
 * branches cast the animated value to Float, so the animator must produce floats or the cast
 * fails.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.SheetShapeDrawable;
import shape.SheetShapeState;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object obj = target;
        // kind 0 animates the bottom sheet's shape, any other kind the text input layout
        switch (kind) {
            case 0:
                float f = ((Float) animation.getAnimatedValue()).floatValue();
                // The drawable held in field i can be null, and then the frame does nothing.
                SheetShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) obj).i;
                if (materialShapeDrawable != null) {
                    SheetShapeState materialShapeDrawableState = materialShapeDrawable.state;
                    // Only a changed progress marks the drawable dirty and asks for a redraw, so
                    // repeated equal values cost nothing.
                    if (materialShapeDrawableState.progress != f) {
                        materialShapeDrawableState.progress = f;
                        materialShapeDrawable.dirty = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                return;
            default:
                ((TextInputLayout) obj).J0.k(((Float) animation.getAnimatedValue()).floatValue());
                return;
        }
    }
}
