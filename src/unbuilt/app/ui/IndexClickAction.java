/*
 * Click handler that reports a fixed position to a callback: mode 0 invokes it with 0 and any
 * other mode with 1. PreviewPairItem creates one per preview box.
 */
package app.ui;

public final class IndexClickAction implements U7.a_2 {
    public final int mode;
    public final U7.c_2 callback;

    public IndexClickAction(int mode, U7.c_2 function1) {
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        G7.E_2 unit = G7.E_2.a;
        int currentMode = this.mode;
        U7.c_2 callback = this.callback;
        switch (currentMode) {
            case 0:
                x7.b_2.D(callback, "$onCurrentItemChange");
                callback.invoke(0);
                return unit;
            // Any mode other than 0, such as 1 or 5, sends 1.
            default:
                x7.b_2.D(callback, "$onCurrentItemChange");
                callback.invoke(1);
                return unit;
        }
    }
}
