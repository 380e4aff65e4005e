package app.edits;

/** Where applying a wallpaper stands: None, Applying, Applied, Idle or Failed. */
public interface ApplyState {
}
