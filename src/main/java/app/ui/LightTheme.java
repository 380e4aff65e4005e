/*
 * One shared Light AppTheme object lives in INSTANCE; equals accepts any LightTheme, so a single
 * fixed hash constant keeps equal objects hashing alike.
 */
package app.ui;

public final class LightTheme
implements AppTheme {
    public static final LightTheme INSTANCE;

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof LightTheme;
    }

    public int hashCode() {
        return 1224717010;
    }

    public String toString() {
        return "Light";
    }

    static {
        INSTANCE = new LightTheme();
    }
}
