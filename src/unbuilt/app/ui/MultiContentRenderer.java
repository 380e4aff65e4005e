/*
 * Composable content selected by variant. Variant 0 draws a snackbar host, with first as the host
 * state and second as the state passed to SnackbarContent. Any other variant draws one navigation
 * bar item for each entry in Screen.items, with first as the current destination and second as the
 * nav controller. c only unpacks its three arguments and forwards them to render, and both of its
 * cases make the same call.
 */
package app.ui;

import java.util.Iterator;
import navigation.NavigationItemContent;
import navigation.Screen;

public final class MultiContentRenderer implements U7.f_2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiContentRenderer(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public final void render(D.e0_2 scope, Z.o_2 composer, int changed) {
        int i = this.variant;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                x7.b_2.D(scope, "$this$SwipeToDismissBox");
                // In the snackbar case, drawing stops at O() only when the flags masked with 17
                // equal 16 and y() returns true.
                if ((changed & 17) == 16) {
                    Z.t_2 composerImpl = (Z.t_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return;
                    }
                }
                Y3.b_2.e((W.V0_2) first, l0.o_2.b, h0.c_2.c(1036381604, new SnackbarContent((Z.z1_2) second), composer), composer, 438, 0);
                return;
            default: {
                x7.b_2.D(scope, "$this$NavigationBar");
                // When the low two bits of changed are unset, g(scope) fills them in: 4 if it
                // returns true, 2 otherwise. Example: changed 0 with g true gives 4, and 4 & 19 =
                // 0, which is not 18, so items are drawn.
                if ((changed & 6) == 0) {
                    changed |= ((Z.t_2) composer).g(scope) ? 4 : 2;
                }
                if ((changed & 19) == 18) {
                    Z.t_2 composerImpl = (Z.t_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return;
                    }
                }
                Iterable screens = (Iterable) Screen.items;
                l2.F_2 destination = (l2.F_2) first;
                l2.w_2 navController = (l2.w_2) second;
                for (Screen screen : (Iterable<Screen>) screens) {
                    // selected when the destination or one of its parents has this screen's route
                    boolean selected = false;
                    // A null destination leaves every item unselected.
                    if (destination != null) {
                        int i2 = l2.F_2.w;
                        // Walks the sequence from E2.h_2.n(destination) and stops at the first
                        // element whose v equals the screen's route.
                        Iterator iterator = E2.h_2.n(destination).iterator();
                        while (iterator.hasNext()) {
                            if (x7.b_2.j(((l2.F_2) iterator.next()).v, screen.route)) {
                                selected = true;
                                break;
                            }
                        }
                    }
                    Z.t_2 composerImpl = (Z.t_2) composer;
                    // The group opened by U with this key is closed by q(false) once the click
                    // action is resolved, so the two calls stay paired for each item.
                    composerImpl.U(1001995961);
                    boolean keysChanged = composerImpl.i(navController) | composerImpl.i(screen);
                    Object remembered = composerImpl.I();
                    // The click action is remembered per item and rebuilt only when the controller
                    // or the screen differs from the stored keys, or when I() returns the empty
                    // marker Z.n_2.a.
                    if (keysChanged || remembered == Z.n_2.a) {
                        remembered = new NavigationClickAction(3, navController, screen);
                        composerImpl.e0(remembered);
                    }
                    U7.a_2 onClick = (U7.a_2) remembered;
                    composerImpl.q(false);
                    W.l0_2.b(scope, selected, onClick, h0.c_2.c(1699472824, new NavigationItemContent(screen, 0), composerImpl), null, false,
                            h0.c_2.c(184769787, new NavigationItemContent(screen, 1), composerImpl), false, null, null, composerImpl,
                            changed & 0xe | 0x180c00, 472);
                }
                return;
            }
        }
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        G7.E_2 unit = G7.E_2.a;
        switch (this.variant) {
            case 0:
                render((D.e0_2) obj, (Z.o_2) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                render((D.e0_2) obj, (Z.o_2) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
