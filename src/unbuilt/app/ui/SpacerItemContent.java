/*
 * A grid item that draws one spacer whose modifier comes from e_2.c applied with 5 to the base
 * modifier. When the flags masked with 17 equal 16 and y() is true, it calls O() instead.
 */
package app.ui;

public final class SpacerItemContent implements U7.f_2 {
    public static final SpacerItemContent INSTANCE = new SpacerItemContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        F.r_2 itemScope = (F.r_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(itemScope, "$this$item");
        if ((intValue & 17) != 16 || !((Z.t_2) composer).y()) {
            androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.c(l0.o_2.b, 5), composer);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
