/*
 * Wraps a BitmapFilter so it can serve as a Transformation, passing the cache key and each
 * transform call, continuation included, straight to the filter.
 */
package image;

import android.graphics.Bitmap;

import coroutines.Continuation;

import filters.BitmapFilter;

import size.Size;

import transform.Transformation;

public final class BitmapTransformationAdapter implements Transformation {
    public final BitmapFilter delegate;

    public BitmapTransformationAdapter(BitmapFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String key() {
        return this.delegate.key();
    }

    @Override
    public final Object transform(Bitmap bitmap, Size size, Continuation continuation) {
        // Whatever the filter returns is passed back untouched.
        return this.delegate.apply(bitmap, size, continuation);
    }
}
