/*
 * Base for a page's edits: it holds the filter's name and a single slider parameter, and leaves
 * the value, its default and copying to subclasses. reset is built on withValue, so a subclass
 * supplies only the default for resetting to work.
 */
package app.filter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.FilterParameter;

import java.util.Collections;
import java.util.List;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * One edit of a page: a named value within a range, applied to a bitmap as a Coil
 * transformation. Filters are immutable; a changed value is a new filter.
 */
public abstract class BaseFilter extends BitmapFilterProcessor {
    public final String name;
    /**
     * Always a one-element list, which is why callers read parameters.first().
     */
    public final List<FilterParameter> parameters;

    public BaseFilter(Context context, String name, ClosedFloatingPointRange<Float> range, float value) {
        super(context);
        this.name = name;
        // Slider values are rounded to two decimals.
        this.parameters = Collections.singletonList(new FilterParameter(range, 2));
    }

    @NonNull
    public abstract Float getValue();

    public abstract float getDefaultValue();

    /** A filter of the same kind with the given value. */
    @NonNull
    public abstract BaseFilter withValue(@NonNull Float value);

    @NonNull
    public final BaseFilter reset() {
        return withValue(getDefaultValue());
    }
}
