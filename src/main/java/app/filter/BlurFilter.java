/*
 * Blurs a bitmap through BlurUtils rather than through GPUImage: transform is overridden, so
 * createFilter is never reached from it, and the value given at construction goes straight to the
 * blur call. Instances are immutable, and withValue builds a fresh one on the same context.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.Objects;

import coil.size.Size;

import common.BlurUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class BlurFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @Override
    public String getCacheKey() {
        int result = Float.hashCode(value);
        // Objects.hashCode gives 0 for a null context, so the key then depends on the value alone.
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return -1000.0F;
    }

    @Override
    public Object processObject(Object bitmap, @NonNull Size options, @NonNull Continuation<? super Bitmap> continuation) {
        // An argument that is not a Bitmap fails the cast with ClassCastException before any
        // blurring happens.
        return transform((Bitmap) bitmap, options, continuation);
    }

    @Override
    public Object transform(@NonNull Bitmap bitmap, @NonNull Size options, @NonNull Continuation<? super Bitmap> continuation) {
        // The 25 is a fixed second argument to BlurUtils; only the first float comes from this
        // filter.
        return BlurUtils.blur(bitmap, this.value, 25);
    }

    @NonNull
    @Override
    public GPUImageFilter createFilter() {
        // This filter never builds a GPUImageFilter; its work is done in transform, so reaching
        // this throws IllegalStateException.
        throw new IllegalStateException("Not present");
    }

    public BlurFilter(Context context, float value) {
        super(context, "Blur", RangesKt.rangeTo(-1.0F, -0.1F), value);
        this.context = context;
        this.value = value;
    }

    public BlurFilter(Context context) {
        this(context, -1000.0F);
    }

    @NonNull
    @Override
    public Float getValue() {
        return value;
    }

    @NonNull
    @Override
    public BaseFilter withValue(@NonNull Float value) {
        return new BlurFilter(context, value);
    }
}
