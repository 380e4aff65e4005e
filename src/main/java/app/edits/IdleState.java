package app.edits;

/**
 * Singleton whose equality is by type only, so every IdleState equals INSTANCE. An apply ends
 * here, a second after Applied.
 */
public final class IdleState implements ApplyState {
    public static final IdleState INSTANCE = new IdleState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 0xabeb2ae1;
    }

    public final String toString() {
        return "Idle";
    }
}
