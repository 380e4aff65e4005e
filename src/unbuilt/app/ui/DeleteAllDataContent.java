/*
 * Composable content that shows the delete-all confirmation text. When (flags & 3) == 2 and
 * composerImpl.y() is true, it calls O() and returns without the text. Flags 2 takes that path;
 * flags 0 or 3 draw it.
 */
package app.ui;

public final class DeleteAllDataContent implements U7.e_2 {
    public static final DeleteAllDataContent INSTANCE = new DeleteAllDataContent();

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
        W.T1_2.b("Do you really want to delete all data? This action will remove all your favourites, and user data permanently and cannot be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return G7.E_2.a;
    }
}
