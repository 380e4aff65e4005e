/*
 * Restart lambda that calls SettingsComposables.avatarImage again with the captured label and
 * click action. It ignores the incoming int apart from unboxing it, and passes changedBits | 1
 * through Z.v_2.o, so a changedBits of 6 becomes 7 before the call.
 */
package app.ui;

public final class UserProfileLambda implements U7.e_2 {
    public final String label;
    public final U7.a_2 onUserProfileClick;
    public final int changedBits;

    public UserProfileLambda(String str, U7.a_2 function0, int i) {
        this.label = str;
        this.onUserProfileClick = function0;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) i).intValue();
        String str = this.label;
        U7.a_2 function0 = this.onUserProfileClick;
        x7.b_2.D(function0, "$onUserProfileClick");
        SettingsComposables.avatarImage(str, function0, composer, Z.v_2.o(this.changedBits | 1));
        return G7.E_2.a;
    }
}
