/*
 * Maps any Resources value to the boolean fixed at construction. Variant selects a switch case,
 * but both cases do the same thing, so the result depends only on value.
 */
package app.ui;

import android.content.res.Resources;

public final class ResourceBooleanFunction implements U7.c_2 {
    public final int variant;
    public final boolean value;

    public ResourceBooleanFunction(int variant, boolean value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = this.value;
        Resources resources = (Resources) obj;
        switch (i) {
            case 0:
                // The Resources argument goes only to x7.b_2.D, and none of its contents are read.
                x7.b_2.D(resources, "it");
                return Boolean.valueOf(z);
            default:
                x7.b_2.D(resources, "it");
                return Boolean.valueOf(z);
        }
    }
}
