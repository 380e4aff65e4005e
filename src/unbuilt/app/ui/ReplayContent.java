/*
 * Replays one of three calls with stored arguments, chosen by variant: 0 calls
 * AppScreens.SectionTitle with a String target, 1 calls K5.f_2.k with a LoadState, and any other
 * value calls G7.s_2.e with an l2.w_2. Each call also gets modifier, changed with its lowest bit
 * set, and defaults.
 */
package app.ui;

public final class ReplayContent implements U7.e_2 {
    public final int variant;
    public final Object target;
    public final l0.r_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Variant is the last parameter but is assigned first; target must have the type its variant
     * casts to, or invoke throws ClassCastException.
     */
    public ReplayContent(Object obj, l0.r_2 modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.target = obj;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.target;
                Z.o_2 composer = (Z.o_2) obj;
                ((Number) obj2).intValue();
                x7.b_2.D(str, "$text");
                // For example, changed = 6 becomes 6 | 1 = 7 before Z.v_2.o; defaults is passed as
                // given.
                AppScreens.SectionTitle(str, this.modifier, composer, Z.v_2.o(this.changed | 1), this.defaults);
                return G7.E_2.a;
            case 1:
                LoadState loadState = (LoadState) this.target;
                Z.o_2 composer2 = (Z.o_2) obj;
                ((Number) obj2).intValue();
                x7.b_2.D(loadState, "$loadState");
                K5.f_2.k(loadState, this.modifier, composer2, Z.v_2.o(this.changed | 1), this.defaults);
                return G7.E_2.a;
            default:
                l2.w_2 navController = (l2.w_2)this.target;
                Z.o_2 composer3 = (Z.o_2)obj;
                ((Number)obj2).intValue();
                x7.b_2.D(navController, "$navController");
                G7.s_2.e(navController, this.modifier, composer3, Z.v_2.o(this.changed | 1), this.defaults);
                return G7.E_2.a;
        }
    }
}
