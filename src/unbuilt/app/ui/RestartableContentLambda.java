/*
 * Composable content that emits nothing. It calls O() when (flags & 3) == 2 and composerImpl.y()
 * is true, then returns the unit value on every path, with no early exit.
 */
package app.ui;

public final class RestartableContentLambda implements U7.e_2 {
    public static final RestartableContentLambda INSTANCE = new RestartableContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
            }
        }
        return G7.E_2.a;
    }
}
