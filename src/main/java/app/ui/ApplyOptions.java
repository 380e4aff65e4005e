/*
 * Holds one list reference, items, and gives value semantics over it: equality, hash and text form
 * all come from that list alone.
 */
package app.ui;

import java.util.List;

public final class ApplyOptions {
    public final List items;

    public ApplyOptions(List list) {
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyOptions)) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal and otherwise defers to the list's
        // own equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, ((ApplyOptions) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "ApplyOptions(items=" + this.items + ")";
    }
}
