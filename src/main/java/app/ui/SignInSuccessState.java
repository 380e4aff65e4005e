/*
 * The success value of the sign-in button state. signInAndNotify sets it once both the auth result
 * and isSignedIn are true.
 */
package app.ui;

public final class SignInSuccessState implements SettingsState {
    /**
     * Stateless. Every instance equals every other and shares one fixed hash code, so INSTANCE is
     * interchangeable with any copy.
     */
    public static final SignInSuccessState INSTANCE = new SignInSuccessState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and every other type fail instanceof, so only this class can match.
        if (!(obj instanceof SignInSuccessState)) {
            return false;
        }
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
