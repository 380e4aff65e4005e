/*
 * Zero-argument action that calls onFitChange with the opposite of the captured
 * fitWallpaperToScreen. Since the flag is fixed at construction, an action built with false always
 * sends true, so it must be rebuilt when the flag changes.
 */
package app.ui;

public final class FitToScreenToggleAction implements U7.a_2 {
    public final U7.c_2 onFitChange;
    public final boolean fitWallpaperToScreen;

    public FitToScreenToggleAction(U7.c_2 function1, boolean fitWallpaperToScreen) {
        this.onFitChange = function1;
        this.fitWallpaperToScreen = fitWallpaperToScreen;
    }

    @Override
    public final Object invoke() {
        U7.c_2 onFitChange = this.onFitChange;
        x7.b_2.D(onFitChange, "$onFitWallpaperToScreenChange");
        onFitChange.invoke(!fitWallpaperToScreen);
        return G7.E_2.a;
    }
}
