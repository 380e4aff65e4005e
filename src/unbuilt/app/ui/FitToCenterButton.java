/*
 * TextButton content that emits one full-width row holding the text "Fit wallpaper to center" and
 * the control built from enabled and onClick. The row node is opened with Y(), filled through the
 * J0.k_2 setters, given both children and closed with q(true), and this order must be kept. When
 * (flags & 17) == 16 and composerImpl.y() is true, it calls O() and emits nothing.
 */
package app.ui;

public final class FitToCenterButton implements U7.f_2 {
    public final boolean enabled;
    public final U7.c_2 onClick;

    public FitToCenterButton(U7.c_2 function1, boolean z) {
        this.enabled = z;
        this.onClick = function1;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.e0_2 rowScope = (D.e0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(rowScope, "$this$TextButton");
        if ((intValue & 17) == 16) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return G7.E_2.a;
            }
        }
        // Fills the full width (fraction 1.0) of l0.o_2.b, and the row children are laid out
        // inside it.
        l0.r_2 fillModifier = androidx.compose.foundation.layout.e_2.b(l0.o_2.b, 1.0f);
        D.d0_2 rowPolicy = D.b0_2.a(D.m_2.f, l0.b_2.y, composer, 54);
        Z.t_2 composerImpl = (Z.t_2) composer;
        int compoundKeyHash = composerImpl.P;
        Z.B0_2 localMap = composerImpl.n();
        l0.r_2 materializedModifier = l0.t_2.d(composer, fillModifier);
        J0.l_2.l.getClass();
        J0.j_2 nodeConstructor = J0.k_2.b;
        // When composerImpl.a is not a Z.f_2, e8.I_2.y() is called and the method ends by
        // throwing, so no node is opened.
        if (!(composerImpl.a instanceof Z.f_2)) {
            e8.I_2.y();
            throw null;
        }
        // Emit the row layout node, creating it or reusing the existing one
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor);
        } else {
            composerImpl.h0();
        }
        // Sets the row policy and the local map on the current node, in the same step for a new
        // node and for a reused one.
        Y3.b_2.w0(composer, rowPolicy, J0.k_2.f);
        Y3.b_2.w0(composer, localMap, J0.k_2.e);
        J0.i_2 setCompositeKeyHash = J0.k_2.i;
        // The compound key hash is written only for a new node (O true) or when the stored value
        // differs, so an unchanged hash costs nothing on later passes.
        if (composerImpl.O || !x7.b_2.j(composerImpl.I(), compoundKeyHash)) {
            app.compose.lambda.V_2.b(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
        }
        Y3.b_2.w0(composer, materializedModifier, J0.k_2.c);
        // The text and the control are emitted before q(true), which makes them children of the
        // row.
        W.T1_2.b("Fit wallpaper to center", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        androidx.compose.material3.a_2.a(this.enabled, this.onClick, null, null, false, null, null, composer, 0, 124);
        composerImpl.q(true);
        return G7.E_2.a;
    }
}
