/*
 * Marks a finished apply as a stateless singleton: equals matches any AppliedState by type alone,
 * so the fixed hashCode and the "Applied" text stay consistent.
 */
package app.edits;

public final class AppliedState implements ApplyState {
    public static final AppliedState INSTANCE = new AppliedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0xe7fbaccc;
    }

    @Override public final String toString() {
        return "Applied";
    }
}
