/*
 * One-argument callback that fills a list scope for the settings screen. It bundles all ten
 * captured values into one AccountItemContent and adds that to the scope as a single item. The
 * captured values pass through unchanged; nothing here reads or alters them.
 */
package app.ui;

import android.content.Context;

public final class SettingsListBuilder implements U7.c_2 {
    public final Z.p0_2 showThemeDialog;
    /**
     * A boxed Boolean that is never checked, so null is forwarded as is.
     */
    public final Boolean signedIn;
    public final Q4.m_2 appTheme;
    public final U7.a_2 onLogOutClick;
    public final SettingsState state;
    public final U7.a_2 onSignInClick;
    public final U7.c_2 onFitWallpaperToScreenChange;
    public final boolean fitWallpaperToScreen;
    public final Context context;
    public final Z.p0_2 showDeleteAccountDialog;

    public SettingsListBuilder(Z.p0_2 showThemeDialog, Boolean signedIn, Q4.m_2 appTheme, U7.a_2 onLogOutClick, SettingsState state, U7.a_2 onSignInClick, U7.c_2 onFitWallpaperToScreenChange, boolean fitWallpaperToScreen, Context context, Z.p0_2 showDeleteAccountDialog) {
        this.showThemeDialog = showThemeDialog;
        this.signedIn = signedIn;
        this.appTheme = appTheme;
        this.onLogOutClick = onLogOutClick;
        this.state = state;
        this.onSignInClick = onSignInClick;
        this.onFitWallpaperToScreenChange = onFitWallpaperToScreenChange;
        this.fitWallpaperToScreen = fitWallpaperToScreen;
        this.context = context;
        this.showDeleteAccountDialog = showDeleteAccountDialog;
    }

    @Override
    public Object invoke(Object scopeArg) {
        E.z_2 listScope = (E.z_2) scopeArg;
        Z.p0_2 themeDialog = this.showThemeDialog;
        // Each captured value except signedIn and appTheme, and then the scope itself, goes
        // through x7.b_2.D with its capture name before any item is built.
        x7.b_2.D(themeDialog, "$showThemeDialog$delegate");
        U7.a_2 logOut = this.onLogOutClick;
        x7.b_2.D(logOut, "$onLogOutClick");
        SettingsState currentState = this.state;
        x7.b_2.D(currentState, "$state");
        U7.a_2 signIn = this.onSignInClick;
        x7.b_2.D(signIn, "$onSignInClick");
        U7.c_2 fitChange = this.onFitWallpaperToScreenChange;
        x7.b_2.D(fitChange, "$onFitWallpaperToScreenChange");
        Context ctx = this.context;
        x7.b_2.D(ctx, "$context");
        Z.p0_2 deleteDialog = this.showDeleteAccountDialog;
        x7.b_2.D(deleteDialog, "$showDeleteAccountDialog$delegate");
        x7.b_2.D(listScope, "$this$LazyColumn");

        Q4.m_2 theme = this.appTheme;
        boolean fitWallpaper = this.fitWallpaperToScreen;
        Boolean isSignedIn = this.signedIn;
        // The ten values go in the same order this class's own constructor takes them.
        AccountItemContent itemContent = new AccountItemContent(themeDialog, isSignedIn, theme, logOut, currentState, signIn, fitChange, fitWallpaper, ctx, deleteDialog);
        Object composableSingletons = h0.c_2.a;
        // Each call adds exactly one item: the content wrapped in h0.b_2 with -256611256 and true,
        // then passed to E.z_2.b.
        E.z_2.b(listScope, new h0.b_2(-256611256, itemContent, true));
        return G7.E_2.a;
    }
}
