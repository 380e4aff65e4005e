/*
 * Composable content that calls SettingsComposables.themeSelector with the captured contentId and
 * content, passing null and the flags 0 and 4. It skips the call only when (flags & 3) == 2 and
 * composerImpl.y() is true.
 */
package app.ui;

public final class StatefulContentLambda implements U7.e_2 {
    public final int contentId;
    public final U7.c_2 content;

    public StatefulContentLambda(int i, U7.c_2 function1) {
        this.contentId = i;
        this.content = function1;
    }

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
        SettingsComposables.themeSelector(this.contentId, this.content, null, composer, 0, 4);
        return G7.E_2.a;
    }
}
