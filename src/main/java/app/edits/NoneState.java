package app.edits;

/**
 * Starting ApplyState; ApplyClickHandler opens the apply dialog in any state but Applying and Applied.
 */
public final class NoneState implements ApplyState {
    public static final NoneState INSTANCE = new NoneState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 0xee5f2d49;
    }

    public final String toString() {
        return "None";
    }
}
