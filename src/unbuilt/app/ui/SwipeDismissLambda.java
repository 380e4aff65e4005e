/*
 * SwipeToDismissBox row content that draws nothing. When (flags & 17) == 16 and composerImpl.y()
 * is true it calls O(); every path returns the unit value.
 */
package app.ui;

public final class SwipeDismissLambda implements U7.f_2 {
    public static final SwipeDismissLambda INSTANCE = new SwipeDismissLambda();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.e0_2 rowScope = (D.e0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.b_2.D(rowScope, "$this$SwipeToDismissBox");
        if ((intValue & 17) == 16) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
            }
        }
        return G7.E_2.a;
    }
}
