package app.ui;

public final class SuccessState2 implements SettingsState {
    /**
     * Stateless. Every instance equals every other and shares one fixed hash code, so INSTANCE is
     * interchangeable with any copy.
     */
    public static final SuccessState2 INSTANCE = new SuccessState2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState2)) {
            return false;
        }
        ((SuccessState2) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -1248633288;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
