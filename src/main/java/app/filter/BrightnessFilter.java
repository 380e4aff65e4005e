/*
 * Holds one brightness amount and turns it into a GPUImage brightness filter for the inherited
 * transform. The constructor without a value starts at 0, matching getDefaultValue. withValue
 * returns a new instance rather than changing this one, so each value keeps its own cache key.
 */
package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.ranges.RangesKt;

public final class BrightnessFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @NonNull
    @Override
    public GPUImageFilter createFilter() {
        // GPUImage's brightness filter adds the value to each colour channel; 0 changes nothing.
        return new GPUImageBrightnessFilter(value);
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // For the default 0.0F, Float.hashCode is 0, so the key is just the context's hash; -0.0F
        // hashes to Integer.MIN_VALUE and so gives a different key.
        int result = Float.hashCode(value);
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return 0.0F;
    }

    public BrightnessFilter(Context context, float value) {
        super(context, "Brightness", RangesKt.rangeTo(-0.5F, 0.5F), value);
        this.context = context;
        this.value = value;
    }

    // Constructor
    public BrightnessFilter(Context context) {
        this(context, 0.0F);
    }

    /**
     * @return the brightness value.
     */
    @NonNull
    @Override
    public Float getValue() {
        return value;
    }

    @NonNull
    @Override
    public BaseFilter withValue(@NonNull Float value) {
        return new BrightnessFilter(context, value);
    }
}
