/*
 * Draws W.n1_2.a with the captured dismiss state and the shared dismissBackground from
 * ComposableLambdas. Its foreground is built by MultiContentRenderer variant 0 from the snackbar
 * host and the content state.
 */
package app.ui;

public final class TopBarContent implements U7.e_2 {
    public final W.o1_2 dismissState;
    public final W.V0_2 snackbarHostState;
    public final Z.z1_2 contentState;

    public TopBarContent(W.o1_2 dismissState, W.V0_2 snackbarHostState, Z.z1_2 contentState) {
        this.dismissState = dismissState;
        this.snackbarHostState = snackbarHostState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        // This two-argument block tests a two-bit mask: flags & 3 equal to 2 together with y()
        // true leads to O() instead of drawing.
        if ((intValue & 3) != 2 || !((Z.t_2) composer).y()) {
            h0.b_2 background = ComposableLambdas.dismissBackground;
            // A new renderer is built on each draw and wrapped by h0.c_2.c with a fixed key.
            h0.b_2 content = h0.c_2.c(-2087124393, new MultiContentRenderer(0, this.snackbarHostState, this.contentState), composer);
            W.n1_2.a(this.dismissState, background, null, false, false, false, content, composer, 1572912, 60);
        } else {
            ((Z.t_2) composer).O();
        }
        return G7.E_2.a;
    }
}
