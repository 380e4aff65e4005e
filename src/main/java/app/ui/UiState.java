package app.ui;

/** What MainActivity knows of the saved theme: LoadingState until it is read, then SuccessState. */
public interface UiState {
}
