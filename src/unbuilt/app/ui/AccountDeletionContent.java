/*
 * Composable content that shows the fixed text "Account Deletion Request". When (flags & 3) == 2
 * and composerImpl.y() returns true, it calls O() and returns without the text. Flags 2 takes that
 * path; flags 0 or 3 always draw.
 */
package app.ui;

public final class AccountDeletionContent implements U7.e_2 {
    public static final AccountDeletionContent INSTANCE = new AccountDeletionContent();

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
        W.T1_2.b("Account Deletion Request", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return G7.E_2.a;
    }
}
