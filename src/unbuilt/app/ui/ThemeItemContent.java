/*
 * Stores every argument for one themed item and, when invoked with a composer, passes them on to
 * C0.d_2.G, adjusting only changed.
 */
package app.ui;

public final class ThemeItemContent implements U7.e_2 {
    public final l0.r_2 modifier;
    public final SettingsState state;
    public final AppTheme theme;
    public final String label;
    public final s0.U_2 shape;
    public final long color;
    public final U7.a_2 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order matches the order in which invoke later passes the values to C0.d_2.G.
     */
    public ThemeItemContent(l0.r_2 modifier, SettingsState state, AppTheme appTheme, String str, s0.U_2 shape, long color, U7.a_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.theme = appTheme;
        this.label = str;
        this.shape = shape;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        ((Number)obj2).intValue();
        x7.b_2.D(this.state, "$state");
        x7.b_2.D(this.onClick, "$onClick");
        // changed gains its lowest bit before conversion by Z.v_2.o; for example, 4 becomes 5 and
        // 5 stays 5, and the int argument to invoke is ignored.
        int updatedChanged = Z.v_2.o(this.changed | 1);
        l0.r_2 itemModifier = this.modifier;
        SettingsState settingsState = this.state;
        AppTheme appTheme = this.theme;
        String str = this.label;
        s0.U_2 itemShape = this.shape;
        long itemColor = this.color;
        U7.a_2 clickAction = this.onClick;
        int defaultsMask = this.defaults;
        // defaults is passed through unchanged as the last argument.
        C0.d_2.G(itemModifier, settingsState, appTheme, str, itemShape, itemColor, clickAction, composer, updatedChanged, defaultsMask);
        return G7.E_2.a;
    }
}
