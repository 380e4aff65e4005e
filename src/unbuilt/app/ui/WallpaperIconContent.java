/*
 * Composable content that loads a painter for iconRes via e8.I_2.G. It passes that painter and
 * field a of the value read through composerImpl.l(W.y_2.a) to W.W_2.a with flags 48 and 4. It
 * skips all of this when (flags & 3) == 2 and composerImpl.y() is true.
 */
package app.ui;

public final class WallpaperIconContent implements U7.e_2 {
    public final int iconRes;

    public WallpaperIconContent(int n) {
        this.iconRes = n;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Z.o_2 composer = (Z.o_2) obj;
        if ((((Number) i).intValue() & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return G7.E_2.a;
            }
        }
        x0.b_2 painter = e8.I_2.G(this.iconRes, composer);
        Z.A1_2 localColors = W.y_2.a;
        W.W_2.a(painter, null, null, ((W.w_2) ((Z.t_2) composer).l(localColors)).a, composer, 48, 4);
        return G7.E_2.a;
    }
}
