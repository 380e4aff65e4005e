package app.ui;

/** The sign-in button's state: NoneState, SignInLoadingState, SignInSuccessState or ErrorState. */
public interface SettingsState {
}
