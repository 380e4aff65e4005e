package app.ui;

/** The sign-in button's state: NoneState, LoadingState2, SuccessState2 or ErrorState. */
public interface SettingsState {
}
