/*
 * One shared Dark AppTheme object lives in INSTANCE; since equals accepts any DarkTheme, hashCode
 * can return one fixed constant for all of them.
 */
package app.ui;

public final class DarkTheme
implements AppTheme {
    public static final DarkTheme INSTANCE;

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof DarkTheme;
    }

    public int hashCode() {
        return 1563281978;
    }

    public String toString() {
        return "Dark";
    }

    static {
        INSTANCE = new DarkTheme();
    }
}
