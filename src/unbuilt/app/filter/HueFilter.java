package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import filters.GpuFilter;
import filters.GpuParamFilter;
import ranges.FloatRange;

public final class HueFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @NonNull
    @Override
    public GpuFilter createFilter() {
        // Index 1 is used here; BrightnessFilter and SaturationFilter pass 0 and 2 to the same
        // GpuParamFilter.
        return new GpuParamFilter(1, value);
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // Equal values with the same context give equal keys. 0.0F hashes to 0 but -0.0F does not,
        // so the two give different keys.
        int result = Float.hashCode(value);
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return 0.0f;
    }

    public HueFilter(Context context, float value) {
        // Range 0 to 255, with the default 0.0 at its lower end.
        super(context, "Hue", new FloatRange(0.0F, 255.0F), value);
        this.context = context;
        this.value = value;
    }

    public HueFilter(Context context) {
        this(context, 0.0F);
    }

    /**
     * @return the hue value.
     */
    @NonNull
    @Override
    public Float getValue() {
        return value;
    }
}
