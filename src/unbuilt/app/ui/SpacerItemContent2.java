/*
 * Lazy-list item content that emits one element from d_2.d, sized by e_2.c with 2 on the empty
 * modifier. Its shared instance is wrapped as PreviewLambdas.spacerLambda.
 */
package app.ui;

public final class SpacerItemContent2 implements U7.f_2 {

    public static final SpacerItemContent2 instance = new SpacerItemContent2();

    public SpacerItemContent2() {
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        E.c_2 itemScope = (E.c_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(itemScope, "$this$item");
        Z.t_2 composerImpl;
        // Skips when intValue & 17 equals 16 and y() returns true; for example, 16 skips and 17
        // builds.
        if ((intValue & 17) == 16 && (composerImpl = (Z.t_2) composer).y()) {
            composerImpl.O();
        } else {
            androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.c(l0.o_2.b, 2), composer);
        }
        return G7.E_2.a;
    }
}
