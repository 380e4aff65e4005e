/*
 * Writes a Boolean into its one state object when invoked; the variant picks the value and the
 * name passed alongside. Variants 0, 1 and 2 and any value outside 0 to 4 write false, while 3 and
 * 4 write true.
 */
package app.ui;

public final class DialogDismissAction implements U7.a_2 {
    public final int variant;
    public final Z.p0_2 state;

    /**
     * The state comes first and the variant second, the reverse of the field order.
     */
    public DialogDismissAction(Z.p0_2 state, int i2) {
        this.variant = i2;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        G7.E_2 unit = G7.E_2.a;
        int kind = this.variant;
        Z.p0_2 dialogState = this.state;
        switch (kind) {
            case 0:
                x7.b_2.D(dialogState, "$showDeleteAccountDialog$delegate");
                dialogState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                x7.b_2.D(dialogState, "$showThemeDialog$delegate");
                dialogState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                x7.b_2.D(dialogState, "$showDeleteAccountDialog$delegate");
                dialogState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                x7.b_2.D(dialogState, "$showThemeDialog$delegate");
                dialogState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                x7.b_2.D(dialogState, "$showDeleteAccountDialog$delegate");
                dialogState.setValue(Boolean.TRUE);
                return unit;
            // Covers 5 and every other value outside 0 to 4, negatives included.
            default:
                x7.b_2.D(dialogState, "$showApplyDialog$delegate");
                dialogState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
