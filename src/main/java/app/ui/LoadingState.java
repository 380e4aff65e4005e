/*
 * A single Loading UiState is kept in INSTANCE; every LoadingState equals every other, so hashCode
 * returns one fixed constant.
 */
package app.ui;

public final class LoadingState
implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof LoadingState;
    }

    public int hashCode() {
        return -108801786;
    }

    public String toString() {
        return "Loading";
    }
}
