package app.ui;

/** The sign-in button's style: LightTheme, DarkTheme or NeutralTheme. */
public interface AppTheme {
}
