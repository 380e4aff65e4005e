/*
 * Click action that passes its stored index to a one-argument callback. kind only changes the name
 * string sent with the callback to x7.b_2.D, since all three branches invoke the callback the same
 * way.
 */
package app.ui;

public final class OptionClickAction implements U7.a_2 {
    public final int kind;
    public final U7.c_2 onOptionSelected;
    public final int index;

    /**
     * Parameters come in the order index, kind, callback, which differs from the field order;
     * swapping the two ints still compiles.
     */
    public OptionClickAction(int index, int kind, U7.c_2 onOptionSelected) {
        this.kind = kind;
        this.onOptionSelected = onOptionSelected;
        this.index = index;
    }

    @Override
    public Object invoke() {
        G7.E_2 unit = G7.E_2.a;
        int kind = this.kind;
        int index = this.index;
        U7.c_2 callback = this.onOptionSelected;
        switch (kind) {
            case 0:
                x7.b_2.D(callback, "$onOptionSelected");
                callback.invoke(index);
                return unit;
            case 1:
                x7.b_2.D(callback, "$onCurrentItemChange");
                callback.invoke(index);
                return unit;
            default:
                x7.b_2.D(callback, "$onCurrentItemChange");
                callback.invoke(index);
                return unit;
        }
    }
}
