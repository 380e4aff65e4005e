package app.ui;

public final class LoadingState2 implements SettingsState {

    /**
     * Shared single instance. equals matches by type, and the constant hash stays consistent with
     * that.
     */
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof LoadingState2;
        }
    }

    @Override
    public int hashCode() {
        return 955187057;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
