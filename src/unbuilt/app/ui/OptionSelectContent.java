/*
 * Two-argument callback that calls SettingsComposables.OptionSelector again with the captured
 * index, callback, modifier and flag values, plus the composer it receives.
 */
package app.ui;

public final class OptionSelectContent implements U7.e_2 {

    public final int index;
    public final U7.c_2 onOptionSelected;
    public final l0.r_2 modifier;
    public final int changed;
    public final int changed2;

    public OptionSelectContent(int index, U7.c_2 onOptionSelected, l0.r_2 modifier, int changed, int changed2) {
        this.index = index;
        this.onOptionSelected = onOptionSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Z.o_2 composer = (Z.o_2) composerArg;
        ((Integer) changedArg).intValue();
        U7.c_2 callback = this.onOptionSelected;
        x7.b_2.D(callback, "$onOptionSelected");
        // The first flag word is passed on with its lowest bit set after going through Z.v_2.o;
        // changed2 is passed through unchanged.
        int updatedChanged = Z.v_2.o(this.changed | 1);
        SettingsComposables.OptionSelector(this.index, callback, this.modifier, composer, updatedChanged, this.changed2);
        return G7.E_2.a;
    }
}
