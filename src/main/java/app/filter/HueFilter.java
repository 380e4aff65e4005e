/*
 * Wraps a hue amount in a GPUImage hue filter, which the inherited transform draws over the
 * bitmap. The range 0 to 255 is passed to BaseFilter along with the name "Hue". A new value goes
 * through withValue, which returns a new filter on the same context.
 */
package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.ranges.RangesKt;

public final class HueFilter extends BaseFilter {

    public final Context context;
    public final float value;

    @NonNull
    @Override
    public GPUImageFilter createFilter() {
        // GPUImage's hue filter reads the value as degrees of rotation.
        return new GPUImageHueFilter(value);
    }

    @NonNull
    @Override
    public String getCacheKey() {
        // Worked key: value 0.0F with a null context gives 0 * 31 + 0, so the key is "0".
        int result = Float.hashCode(value);
        result = result * 31 + Objects.hashCode(context);

        return String.valueOf(result);
    }

    @Override
    public float getDefaultValue() {
        return 0.0f;
    }

    public HueFilter(Context context, float value) {
        super(context, "Hue", RangesKt.rangeTo(0.0F, 255.0F), value);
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

    @NonNull
    @Override
    public BaseFilter withValue(@NonNull Float value) {
        return new HueFilter(context, value);
    }
}
