/*
 * Loading content for an async image: it draws W.u0_2.a with a modifier from e_2.i sized 24. This
 * four-argument block masks its flags with 129 and compares the result with 128 before choosing
 * O().
 */
package app.ui;

public final class SubcomposeImageContent implements U7.g_2 {
    public static final SubcomposeImageContent INSTANCE = new SubcomposeImageContent();

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        Z2.E_2 scope = (Z2.E_2) obj;
        Z2.g_2 imageState = (Z2.g_2) obj2;
        Z.o_2 composer = (Z.o_2) obj3;
        int intValue = ((Number) obj4).intValue();
        x7.b_2.D(scope, "$this$SubcomposeAsyncImage");
        x7.b_2.D(imageState, "it");
        if ((intValue & 129) != 128 || !((Z.t_2) composer).y()) {
            W.u0_2.a(androidx.compose.foundation.layout.e_2.i(l0.o_2.b, 24), 0L, 2, 0L, 0, composer, 390, 26);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
