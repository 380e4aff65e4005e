/*
 * Button content that shows the label "Yes, Delete" in the button's row scope. When (flags & 17)
 * == 16 and composerImpl.y() is true, it calls O() and returns without the label. Flags 16 takes
 * that path; 17 draws.
 */
package app.ui;

public final class DeleteButtonContent implements U7.f_2 {
    public static final DeleteButtonContent INSTANCE = new DeleteButtonContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.e0_2 rowScope = (D.e0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(rowScope, "$this$Button");
        if ((intValue & 17) == 16) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return G7.E_2.a;
            }
        }
        W.T1_2.b("Yes, Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return G7.E_2.a;
    }
}
