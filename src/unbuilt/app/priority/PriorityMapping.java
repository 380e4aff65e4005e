package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Set;

import text.Strings;
import transport.Priority;

/**
 * Maps each {@link Priority} to an integer value and back.
 *
 * @see #fromValue(int)
 */
public abstract class PriorityMapping {
    /**
     * Reverse of valueByPriority, filled from it in the static block below, so each value there is
     * a key here.
     */
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority;

    /**
     * Retrieves the integer value for a {@link Priority}
     * @param priority The {@link Priority} we are interested in.
     * @return The value mapped to it.
     */
    public static int getValue(@NonNull Priority priority) {
        // Only DEFAULT, VERY_LOW and HIGHEST are mapped; any other Priority ends in
        // IllegalStateException.
        Integer value = (Integer) valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value.intValue();
        }
    }

    /**
     * Retrieves the {@link Priority} mapped to an integer value.
     * @param priorityValue Integer value previously obtained from {@link #getValue(Priority)}.
     * @return The {@link Priority} we are interested in.
     */
    @NonNull
    public static Priority fromValue(int priorityValue) {
        // SparseArray.get returns null for an unmapped key, so any value other than 0, 1 or 2
        // throws IllegalArgumentException.
        Priority priority = (Priority) priorityByValue.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(Strings.format("Unknown Priority for value ", priorityValue));
        } else {
            return priority;
        }
    }

    static {
        // Values must stay unique. The reverse map holds one Priority per value, so a duplicate
        // would leave one Priority out of reach of fromValue.
        valueByPriority = new HashMap();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // HashMap order is unspecified, and append accepts keys out of order by falling back to a
        // regular put.
        for (Priority id : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(id)).intValue(), id);
        }
    }
}
