/*
 * Contents of a text button row: the W1 icon described as "Rate Us", a 10-unit spacer, then the
 * "Rate Us" label. It passes 0L where DeleteAccountButtonContent passes a colour from the scheme.
 */
package app.ui;

public final class RateUsButtonContent implements U7.f_2 {
    public static final RateUsButtonContent INSTANCE = new RateUsButtonContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.e0_2 rowScope = (D.e0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(rowScope, "$this$TextButton");
        // Drawing is replaced by O() only when the flags masked with 17 equal 16 and y() returns
        // true.
        if ((intValue & 17) != 16 || !((Z.t_2) composer).y()) {
            W.W_2.b(C0.d_2.W1(), "Rate Us", null, 0L, composer, 48, 12);
            androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.l(l0.o_2.b, 10), composer);
            W.T1_2.b("Rate Us", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
