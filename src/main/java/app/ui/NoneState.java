/*
 * Singleton SettingsState with no data: any two NoneState objects are equal, all share one fixed
 * hash, and the text is "None".
 */
package app.ui;

public final class NoneState implements SettingsState {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof NoneState;
        }
    }

    @Override
    public int hashCode() {
        return -1703131869;
    }

    @Override
    public String toString() {
        return "None";
    }
}
