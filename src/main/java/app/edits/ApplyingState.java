/*
 * Marks an apply in progress; any ApplyingState equals INSTANCE by type, and ApplyStatusLambda
 * matches it to show a progress indicator beside "Applying...".
 */
package app.edits;

public final class ApplyingState implements ApplyState {
    public static final ApplyingState INSTANCE = new ApplyingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplyingState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0x17814345;
    }

    @Override
    public final String toString() {
        return "Applying";
    }
}
