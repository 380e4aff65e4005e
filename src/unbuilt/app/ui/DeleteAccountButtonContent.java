/*
 * Draws the contents of a text button row: an icon, a 10-unit spacer, then the "Delete My Account"
 * label. The icon and the label are both tinted with the w colour of the scheme read from the
 * composer.
 */
package app.ui;

public final class DeleteAccountButtonContent implements U7.f_2 {
    public static final DeleteAccountButtonContent INSTANCE = new DeleteAccountButtonContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.e0_2 rowScope = (D.e0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(rowScope, "$this$TextButton");
        // Content is drawn unless the flags masked with 17 equal 16 and the composer's y() returns
        // true; in that case only O() is called.
        if ((intValue & 17) != 16 || !((Z.t_2) composer).y()) {
            y0.g_2 icon = C0.d_2.G1();
            Z.A1_2 colorScheme = W.y_2.a;
            W.W_2.b(icon, "Delete Account", null, ((W.w_2) ((Z.t_2) composer).l(colorScheme)).w, composer, 48, 4);
            androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.l(l0.o_2.b, 10), composer);
            W.T1_2.b("Delete My Account", null, ((W.w_2) ((Z.t_2) composer).l(colorScheme)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
