/*
 * The loading value of the sign-in button state, shown while a sign-in is in flight.
 * signInAndNotify sets INSTANCE before it calls the auth service.
 */
package app.ui;

public final class SignInLoadingState implements SettingsState {

    /**
     * Shared single instance. equals matches by type, and the constant hash stays consistent with
     * that.
     */
    public static final SignInLoadingState INSTANCE = new SignInLoadingState();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof SignInLoadingState;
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
