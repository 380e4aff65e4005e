/*
 * Coroutine body that scales a bitmap under one of two resize modes and returns the result. A
 * requested width or height that is zero or negative falls back to the bitmap's own dimension.
 * Explicit mode stretches the bitmap to the exact size, while Flexible mode keeps its proportions
 * and returns the source bitmap unchanged if scaling throws.
 */
package image;

import android.graphics.Bitmap;

import contracts.ActivityResultContractBase;

import continuations.SuspendLambda;

import core.Failure;
import core.NoWhenBranchMatchedException;
import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import resize.ResizeType;

import scope.CoroutineScope;

public final class ScaleBitmapFunction extends SuspendLambda implements Function2 {
    public final int width;
    public final Bitmap bitmap;
    public final int height;
    public final ResizeType resizeType;
    public final BitmapResizer resizer;

    public ScaleBitmapFunction(int width, Bitmap bitmap, int height, ResizeType resizeType, BitmapResizer resizer, Continuation continuation) {
        super(2, continuation);
        this.width = width;
        this.bitmap = bitmap;
        this.height = height;
        this.resizeType = resizeType;
        this.resizer = resizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResizeType resizeType = this.resizeType;
        BitmapResizer resizer = this.resizer;
        return new ScaleBitmapFunction(this.width, this.bitmap, this.height, resizeType, resizer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaleBitmapFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object scaled;
        Object attempt;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is rethrown before any scaling starts.
        ActivityResultContractBase.throwOnFailure(result);
        Integer requestedWidth = new Integer(this.width);
        int widthValue = requestedWidth.intValue();
        Object noBitmap = null;
        // Zero or negative means no size was requested, so width 0 on a 640-pixel-wide bitmap
        // yields width 640.
        if (widthValue <= 0) {
            requestedWidth = null;
        }
        int width = requestedWidth != null ? requestedWidth.intValue() : this.bitmap.getWidth();
        Integer requestedHeight = new Integer(this.height);
        if (requestedHeight.intValue() <= 0) {
            requestedHeight = null;
        }
        int height = requestedHeight != null ? requestedHeight.intValue() : this.bitmap.getHeight();
        ExplicitResizeType explicit = ExplicitResizeType.instance;
        ResizeType resizeType = this.resizeType;
        if (ActivityResultContractBase.areEqual(resizeType, explicit)) {
            // Filtering is off and both sides are used as given, so a 400×200 bitmap asked for at
            // 100×100 comes out square and distorted.
            scaled = Bitmap.createScaledBitmap(this.bitmap, width, height, false);
        } else {
            if (!ActivityResultContractBase.areEqual(resizeType, FlexibleResizeType.instance)) {
                // Any mode other than the two singletons ends here.
                throw new NoWhenBranchMatchedException();
            }
            // Fit the longer side to the larger requested dimension, keeping the aspect ratio.
            int maxSide = Math.max(width, height);
            this.resizer.getClass();
            try {
                // For example, a 1000×500 bitmap requested at 200×100 takes the else branch and
                // comes out 200 wide by (int)(200 × 0.5) = 100 high. Square and portrait bitmaps
                // take maxSide as their height.
                if (this.bitmap.getHeight() >= this.bitmap.getWidth()) {
                    Bitmap bitmap = this.bitmap;
                    attempt = Bitmap.createScaledBitmap(bitmap, (int) (maxSide * ((double) bitmap.getWidth() / this.bitmap.getHeight())), maxSide, false);
                } else {
                    Bitmap bitmap2 = this.bitmap;
                    attempt = Bitmap.createScaledBitmap(bitmap2, maxSide, (int) (maxSide * ((double) bitmap2.getHeight() / this.bitmap.getWidth())), false);
                }
            } catch (Throwable th) {
                attempt = ActivityResultContractBase.createFailure(th);
            }
            Bitmap resized = (Bitmap) (attempt instanceof Failure ? noBitmap : attempt);
            // A captured failure leaves resized null, so the original bitmap is returned.
            scaled = resized == null ? this.bitmap : resized;
        }
        return scaled;
    }
}
