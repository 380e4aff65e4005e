/*
 * One shared Neutral AppTheme object lives in INSTANCE; equals accepts any NeutralTheme, so
 * hashCode returning one fixed constant stays consistent with it.
 */
package app.ui;

public final class NeutralTheme
implements AppTheme {
    public static final NeutralTheme INSTANCE;

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof NeutralTheme;
    }

    public int hashCode() {
        return 1805786243;
    }

    public String toString() {
        return "Neutral";
    }

    static {
        INSTANCE = new NeutralTheme();
    }
}
