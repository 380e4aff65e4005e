package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import coil.size.Size;
import coil.transform.Transformation;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.coroutines.Continuation;

/**
 * Abstract implementation of {@link Transformation} handling the GPU rendering pipeline for bitmap processors.
 */
public abstract class BitmapFilterProcessor implements Transformation {

    public final Context context;

    @NonNull
    public abstract GPUImageFilter createFilter();

    /**
     * Casts without a check; a non-Bitmap object throws ClassCastException.
     */
    public Object processObject(Object obj, @NonNull Size options, @NonNull Continuation<? super Bitmap> continuation) {
        return transform((Bitmap) obj, options, continuation);
    }

    @Override
    public Object transform(@NonNull Bitmap bitmap, @NonNull Size options, @NonNull Continuation<? super Bitmap> continuation) {
        // The bitmap with the filter drawn over it, of the same size.
        GPUImage image = new GPUImage(context);
        image.setImage(bitmap);
        image.setFilter(createFilter());
        return image.getBitmapWithFilterApplied(bitmap);
    }

    public BitmapFilterProcessor(Context context) {
        super();
        this.context = context;
    }
}
