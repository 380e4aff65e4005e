/*
 * Two-argument callback that calls SettingsScreen again with every captured setting, callback and
 * flag, using the composer it receives. It holds no state beyond those captures, and the second
 * argument is unboxed but otherwise unused.
 */
package app.ui;

public final class SettingsScreenContent2 implements U7.e_2 {

    public final boolean fitWallpaperToScreen;
    public final U7.c_2 onFitWallpaperToScreenChange;
    /**
     * The int theme and the appTheme object are separate values, and each reaches SettingsScreen
     * in its own slot.
     */
    public final int theme;
    public final U7.c_2 onThemeChange;
    /**
     * Boxed and not checked, so a null reaches SettingsScreen as is.
     */
    public final Boolean signedIn;
    public final Q4.m_2 appTheme;
    public final l0.r_2 modifier;
    public final SettingsState state;
    public final U7.a_2 onSignInClick;
    public final U7.a_2 onLogOutClick;
    public final U7.a_2 deleteAccount;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    public SettingsScreenContent2(boolean fitWallpaperToScreen, U7.c_2 onFitWallpaperToScreenChange, int theme, U7.c_2 onThemeChange, Boolean signedIn, Q4.m_2 appTheme, l0.r_2 modifier, SettingsState state, U7.a_2 onSignInClick, U7.a_2 onLogOutClick, U7.a_2 deleteAccount, int changed, int changed2, int defaultFlags) {
        this.fitWallpaperToScreen = fitWallpaperToScreen;
        this.onFitWallpaperToScreenChange = onFitWallpaperToScreenChange;
        this.theme = theme;
        this.onThemeChange = onThemeChange;
        this.signedIn = signedIn;
        this.appTheme = appTheme;
        this.modifier = modifier;
        this.state = state;
        this.onSignInClick = onSignInClick;
        this.onLogOutClick = onLogOutClick;
        this.deleteAccount = deleteAccount;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Z.o_2 composer = (Z.o_2) composerArg;
        ((Integer) changedArg).intValue();
        U7.c_2 fitChange = this.onFitWallpaperToScreenChange;
        // Only the callbacks and state go through x7.b_2.D; the Boolean, appTheme and modifier are
        // passed on unchecked.
        x7.b_2.D(fitChange, "$onFitWallpaperToScreenChange");
        U7.c_2 themeChange = this.onThemeChange;
        x7.b_2.D(themeChange, "$onThemeChange");
        SettingsState currentState = this.state;
        x7.b_2.D(currentState, "$state");
        U7.a_2 signIn = this.onSignInClick;
        x7.b_2.D(signIn, "$onSignInClick");
        U7.a_2 logOut = this.onLogOutClick;
        x7.b_2.D(logOut, "$onLogOutClick");
        U7.a_2 delete = this.deleteAccount;
        x7.b_2.D(delete, "$deleteAccount");
        // changed has its lowest bit forced on before Z.v_2.o, while changed2 goes through Z.v_2.o
        // as is. For example, changed 4 becomes 5 before the call.
        int updatedChanged = Z.v_2.o(this.changed | 1);
        int updatedChanged2 = Z.v_2.o(this.changed2);
        // The order follows SettingsScreen's signature: the eleven captured values, then the
        // composer, then the three flag words.
        SettingsComposables.SettingsScreen(this.fitWallpaperToScreen, fitChange, this.theme, themeChange, this.signedIn, this.appTheme, this.modifier, currentState, signIn, logOut, delete, composer, updatedChanged, updatedChanged2, this.defaultFlags);
        return G7.E_2.a;
    }
}
