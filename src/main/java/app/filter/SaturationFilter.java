/*
 * Wraps a saturation factor in a GPUImage saturation filter for the inherited transform. It
 * defaults to 1 and passes the range 0 to 2, with its name, to BaseFilter. Each value lives in its
 * own immutable instance made by withValue.
 */
package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.ranges.RangesKt;

public final class SaturationFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @NonNull
    @Override
    public GPUImageFilter createFilter() {
        // GPUImage's saturation filter mixes each pixel with its grey; 1 changes nothing.
        return new GPUImageSaturationFilter(value);
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // Worked key: 1.0F has bits 1065353216, and multiplying by 31 overflows int to
        // -1333788672, so with a null context the key is "-1333788672".
        int result = Float.hashCode(value);
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return 1.0F;
    }

    public SaturationFilter(Context context, float value) {
        super(context, "Saturation", RangesKt.rangeTo(0.0F, 2.0F), value);
        this.context = context;
        this.value = value;
    }

    // Constructor
    public SaturationFilter(Context context) {
        this(context, 1.0F);
    }

    /**
     * @return the saturation value.
     */
    @NonNull
    @Override
    public Float getValue() {
        return value;
    }

    @NonNull
    @Override
    public BaseFilter withValue(@NonNull Float value) {
        // Keeps the context, so only the value term of the cache key changes.
        return new SaturationFilter(context, value);
    }
}
