/*
 * Immutable SettingsState for an error, carrying a message, a retry flag and an optional code;
 * equality, hashing and text all cover the three fields.
 */
package app.ui;

import java.util.Objects;

public final class ErrorState implements SettingsState {

    public final String message;
    public final boolean enableRetry;
    public final Integer code;

    /**
     * The only constructor: enableRetry is always false and code always null, so instances built
     * here differ only by message.
     */
    public ErrorState(String message) {
        this.message = message;
        this.enableRetry = false;
        this.code = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorState)) return false;
        ErrorState errorState = (ErrorState) obj;
        if (!Objects.equals(this.message, errorState.message)) return false;
        if (this.enableRetry != errorState.enableRetry) return false;
        return Objects.equals(this.code, errorState.code);
    }

    @Override
    public int hashCode() {
        // Combines fields as (messageHash*31 + retryHash)*31 + codeHash, where a null code adds 0.
        int result = this.message.hashCode() * 31;
        result = (result + Boolean.hashCode(this.enableRetry)) * 31;
        return result + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public String toString() {
        return "Error(message=" + this.message + ", enableRetry=" + this.enableRetry + ", code=" + this.code + ")";
    }
}
