/*
 * Routes a Drawable's invalidate, schedule and unschedule callbacks to one of three behaviours
 * chosen by kind. Kind 0 forwards scheduling to a wrapped Drawable.Callback and ignores
 * invalidation. Kind 1 hands every call to an AnimatedVectorImage's own self-methods. Any other
 * kind drives a DrawableImagePainter: invalidation bumps its tick counter and refreshes its
 * intrinsic size, and runnables are posted on the shared main-thread Handler from PainterSupport.
 * Both fields are fixed at construction, and target must have the type its kind expects or the
 * casts throw ClassCastException.
 */
package app.dispatch;

import lazyinit.LazyValue;

import sizing.SizeMath;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import contract.ActivityResultContractBase;

import geometry.PackedSize;

import graphics.AnimatedVectorImage;

import painter.DrawableImagePainter;
import painter.PainterSupport;

public final class CallbackDispatcher implements Drawable.Callback {
    /**
     * Selects the branch in all three callback methods; every value other than 0 and 1 falls to
     * the painter branch.
     */
    public final int kind;
    /**
     * For kind 0 this may be null, and scheduling calls are then dropped.
     */
    public final Object target;

    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * In the painter branch the tick counter changes first, then intrinsicSize is recomputed from
     * the painter's own current drawable rather than from the drawable passed in.
     */
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        switch (kind) {
            default: {
                ActivityResultContractBase.checkNotNull(drawable, "d");
                final DrawableImagePainter painter = (DrawableImagePainter)target;
                // Reads the counter as a Number and stores it plus one, so each invalidation
                // yields a new value.
                painter.invalidateTick.setValue(((Number)painter.invalidateTick.getValue()).intValue() + 1);
                final DrawableImagePainter sizedPainter = (DrawableImagePainter)target;
                final Drawable current = sizedPainter.drawable;
                final LazyValue handlerValue = PainterSupport.mainHandler;
                long packedSize;
                // Packing needs both dimensions non-negative; Drawable reports -1 when it has no
                // intrinsic size, so a width of 24 with a height of -1 takes the else branch.
                if (current.getIntrinsicWidth() >= 0 && current.getIntrinsicHeight() >= 0) {
                    packedSize = SizeMath.packSize(current.getIntrinsicWidth(), current.getIntrinsicHeight());
                }
                else {
                    // Packed value for an unspecified size
                    packedSize = 9205357640488583168L;
                }
                sizedPainter.intrinsicSize.setValue(new PackedSize(packedSize));
                break;
            }
            case 0: {
                // Invalidation is deliberately swallowed
                break;
            }
            // Lets the AnimatedVectorImage pass the invalidation on through its own callback.
            case 1: {
                ((AnimatedVectorImage)target).invalidateSelf();
                break;
            }
        }
    }

    /**
     * The painter branch posts the runnable on the main handler at uptime n, kind 0 forwards it to
     * the wrapped callback if there is one, and kind 1 schedules it through the
     * AnimatedVectorImage.
     */
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        switch (kind) {
            default: {
                ActivityResultContractBase.checkNotNull(drawable, "d");
                ActivityResultContractBase.checkNotNull(runnable, "what");
                ((Handler)PainterSupport.mainHandler.getValue()).postAtTime(runnable, n);
                break;
            }
            case 0: {
                final Drawable.Callback callback = (Drawable.Callback)target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, n);
                }
                break;
            }
            case 1: {
                ((AnimatedVectorImage)target).scheduleSelf(runnable, n);
                break;
            }
        }
    }

    /**
     * Mirrors scheduleDrawable; removeCallbacks drops every pending post of this runnable from the
     * main handler, whatever time it was posted for.
     */
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        switch (kind) {
            default: {
                ActivityResultContractBase.checkNotNull(drawable, "d");
                ActivityResultContractBase.checkNotNull(runnable, "what");
                ((Handler)PainterSupport.mainHandler.getValue()).removeCallbacks(runnable);
                break;
            }
            case 0: {
                final Drawable.Callback callback = (Drawable.Callback)target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                }
                break;
            }
            case 1: {
                ((AnimatedVectorImage)target).unscheduleSelf(runnable);
                break;
            }
        }
    }
}
