/*
 * Ignores its int argument and calls C0.d_2.F with the composer and with Z.v_2.o applied to
 * changed after its lowest bit is set.
 */
package app.ui;

public final class PreviewContent implements U7.e_2 {
    public final int changed;

    public PreviewContent(int i2) {
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2)obj;
        ((Number)obj2).intValue();
        C0.d_2.F(composer, Z.v_2.o(this.changed | 1));
        return G7.E_2.a;
    }
}
