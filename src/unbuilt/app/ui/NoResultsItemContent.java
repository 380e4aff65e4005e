/*
 * A grid item that fills the available space and shows the text "No Results" inside a layout node
 * it emits itself. The composer's Y() starts the node, then either m(constructor) or h0() runs
 * depending on O. The measure policy, local map and modifier are written with w0, the text is
 * drawn, and q(true) closes the node.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

public final class NoResultsItemContent implements U7.f_2 {
    public static final NoResultsItemContent INSTANCE = new NoResultsItemContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        F.r_2 itemScope = (F.r_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(itemScope, "$this$item");
        if ((intValue & 17) != 16 || !((Z.t_2) composer).y()) {
            FillElement fillElement = androidx.compose.foundation.layout.e_2.b;
            // The measure policy comes from D.x_2.a with D.m_2.e, l0.b_2.B and the flags 54.
            D.y_2 measurePolicy = D.x_2.a(D.m_2.e, l0.b_2.B, composer, 54);
            Z.t_2 composerImpl = (Z.t_2) composer;
            int i2 = composerImpl.P;
            Z.B0_2 compositionLocalMap = composerImpl.n();
            l0.r_2 modifier = l0.t_2.d(composer, fillElement);
            J0.l_2.l.getClass();
            J0.j_2 constructor = J0.k_2.b;
            // If composerImpl.a is not a Z.f_2, e8.I_2.y() is called and then throw null raises
            // NullPointerException, so no node is started.
            if (!(composerImpl.a instanceof Z.f_2)) {
                e8.I_2.y();
                throw null;
            }
            composerImpl.Y();
            // When O is true the constructor is passed to m; otherwise h0() is called.
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.h0();
            }
            Y3.b_2.w0(composer, measurePolicy, J0.k_2.f);
            Y3.b_2.w0(composer, compositionLocalMap, J0.k_2.e);
            J0.i_2 blockForSetContent = J0.k_2.i;
            // The block stored for set content runs through V_2.b when O is true, or when I()
            // differs from the Integer of P read before the node began.
            if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(i2))) {
                app.compose.lambda.V_2.b(i2, composerImpl, i2, blockForSetContent);
            }
            Y3.b_2.w0(composer, modifier, J0.k_2.c);
            W.T1_2.b("No Results", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            // q(true) matches the Y() above and closes the node after its text child.
            composerImpl.q(true);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
