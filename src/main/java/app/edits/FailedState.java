/*
 * Carries a failed apply's nullable error code, with value equality on that code, so two
 * FailedState objects with the same code, or both null, compare equal.
 */
package app.edits;

public final class FailedState implements ApplyState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedState)) return false;
        FailedState failedState = (FailedState)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, failedState.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0, which agrees with the null-safe comparison in equals.
        return this.error == null ? 0 : this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }

    public final Integer error;

    public FailedState(Integer error) {
        this.error = error;
    }
}
