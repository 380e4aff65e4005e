package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import filters.GpuFilter;
import filters.GpuParamFilter;
import ranges.FloatRange;

public final class BrightnessFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @NonNull
    @Override
    public GpuFilter createFilter() {
        // Index 0 is used here; HueFilter and SaturationFilter pass 1 and 2 to the same
        // GpuParamFilter.
        return new GpuParamFilter(0, value);
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // Equal values with the same context give equal keys. For 0.0F the hash is 0, so the key
        // is the context's hash; -0.0F gives a different key.
        int result = Float.hashCode(value);
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return 0.0F;
    }

    public BrightnessFilter(Context context, float value) {
        // Range -0.5 to 0.5, with the default 0.0 at its midpoint.
        super(context, "Brightness", new FloatRange(-0.5F, 0.5F), value);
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
}
