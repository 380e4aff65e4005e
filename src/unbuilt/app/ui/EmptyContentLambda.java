/*
 * Composable content that never emits anything. Its only effect is calling O() when (flags & 3) ==
 * 2 and composerImpl.y() is true; either way it returns the same unit value.
 */
package app.ui;

public final class EmptyContentLambda implements U7.e_2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return G7.E_2.a;
            }
        }
        return G7.E_2.a;
    }
}
