/*
 * Draws the favourites screen for a navigation destination. First it installs a back handler that
 * is enabled unless the current category is exactly "Recent". It then lays out a box that forwards
 * pull gestures to scrollState, fills the box with a vertical grid of favourites and overlays a
 * refresh indicator. All state arrives through the constructor and is read again on each call to
 * k. The back callback and the grid content are cached between calls and rebuilt only when an
 * input they capture changes.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.ZIndexElement;

import com.garritor.wallpapersidtr.MainActivity;

import components.AppComposables;

public final class FavouritesScreenContent implements U7.g_2 {
    public final Z.p0_2 categoryState;
    public final MainActivity activity;
    public final U.p_2 scrollState;
    public final l0.r_2 modifier;
    public final Z.z1_2 favouritesState;
    public final K0.q1_2 snackbarState;
    /**
     * Passed through to the grid content and also included in the grid's change check.
     */
    public final int changedFlags;
    public final E.J_2 listState;
    public final Z.z1_2 selectionState;
    public final o2.c_2 pagingItems;
    public final l2.K_2 navController;

    public FavouritesScreenContent(Z.p0_2 categoryState, MainActivity activity, U.p_2 scrollState, l0.r_2 modifier, Z.z1_2 favouritesState, K0.q1_2 snackbarState, int changedFlags, E.J_2 listState, Z.z1_2 selectionState, o2.c_2 pagingItems, l2.K_2 navController) {
        this.categoryState = categoryState;
        this.activity = activity;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.favouritesState = favouritesState;
        this.snackbarState = snackbarState;
        this.changedFlags = changedFlags;
        this.listState = listState;
        this.selectionState = selectionState;
        this.pagingItems = pagingItems;
        this.navController = navController;
    }

    @Override // U7.g_2
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        w.s_2 composable = (w.s_2) obj;
        l2.m_2 it = (l2.m_2) obj2;
        Z.o_2 composer = (Z.o_2) obj3;
        ((Number) obj4).intValue();
        x7.b_2.D(composable, "$this$composable");
        x7.b_2.D(it, "it");
        Z.p0_2 category = this.categoryState;
        // True for any category other than exactly "Recent", so the back handler intercepts only
        // outside that category.
        boolean notRecent = !x7.b_2.j((String) category.getValue(), "Recent");
        Z.t_2 composerImpl = (Z.t_2) composer;
        composerImpl.U(-863021970);
        // The bitwise | evaluates both checks on every call, whereas || could skip the second.
        boolean backChanged = composerImpl.g(category) | composerImpl.i(this.activity);
        Object backSlot = composerImpl.I();
        X.l_2 empty = Z.n_2.a;
        // A new CategoryBackAction is made only when the category state or the activity changed,
        // or the slot read back is the empty marker. Otherwise the earlier instance is reused,
        // which keeps the callback identical across calls.
        if (backChanged || backSlot == empty) {
            backSlot = new CategoryBackAction(0, category, this.activity);
            composerImpl.e0(backSlot);
        }
        U7.a_2 onBack = (U7.a_2) backSlot;
        composerImpl.q(false);
        AppComposables.HandleBack(notRecent, onBack, composerImpl, 0, 0);
        l0.o_2 companion = l0.o_2.b;
        U.p_2 refreshState = this.scrollState;
        U.j_2 onPull = new U.j_2(1, refreshState, U.p_2.class, "onPull", "onPull$material_release(F)F", 0);
        U.k_2 onRelease = new U.k_2(2, refreshState, U.p_2.class, "onRelease", "onRelease$material_release(F)F", 4);
        // The nested-scroll connection forwards pull deltas to scrollState's onPull and releases
        // to onRelease. The caller's modifier is then chained after it.
        l0.r_2 boxModifier = androidx.compose.ui.input.nestedscroll.a_2.a(companion, new U.m_2(onPull, onRelease, true), null).h(this.modifier);
        H0.P_2 measurePolicy = D.q_2.e(l0.b_2.a, false);
        int hash = composerImpl.P;
        Z.B0_2 locals = composerImpl.n();
        l0.r_2 materialized = l0.t_2.d(composerImpl, boxModifier);
        J0.l_2.l.getClass();
        J0.j_2 constructor = J0.k_2.b;
        // Layout goes ahead only when composerImpl.a is a Z.f_2; otherwise control falls through
        // to the throw at the end of the method.
        if (composerImpl.a instanceof Z.f_2) {
            composerImpl.Y();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.h0();
            }
            Y3.b_2.w0(composerImpl, measurePolicy, J0.k_2.f);
            Y3.b_2.w0(composerImpl, locals, J0.k_2.e);
            J0.i_2 setHash = J0.k_2.i;
            // The hash is written again only when the stored value differs from hash or the O
            // branch applies.
            if (composerImpl.O || !x7.b_2.j(composerImpl.I(), Integer.valueOf(hash))) {
                app.compose.lambda.V_2.b(hash, composerImpl, hash, setHash);
            }
            Y3.b_2.w0(composerImpl, materialized, J0.k_2.c);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            F.b_2 columns = new F.b_2();
            D.j_2 verticalSpacing = D.m_2.g(12);
            D.j_2 horizontalSpacing = D.m_2.g(12);
            // Padding of 16 on every side around the grid, with 12 between rows and 12 between
            // columns.
            D.X_2 padding = new D.X_2(16, 16, 16, 16);
            FillElement fillMaxSize = androidx.compose.foundation.layout.e_2.b;
            composerImpl.U(-876497649);
            // The grid content captures nine inputs, so all nine are checked. A change in any one
            // of them rebuilds FavouritesGridContent.
            boolean gridChanged = composerImpl.g(this.favouritesState) | composerImpl.i(this.activity) | composerImpl.g(this.snackbarState) | composerImpl.e(this.changedFlags) | composerImpl.g(this.listState) | composerImpl.g(this.selectionState) | composerImpl.g(this.categoryState) | composerImpl.i(this.pagingItems) | composerImpl.i(this.navController);
            Object gridSlot = composerImpl.I();
            if (gridChanged || gridSlot == empty) {
                gridSlot = new FavouritesGridContent(this.pagingItems, this.activity, this.snackbarState, this.favouritesState, this.changedFlags, this.listState, this.selectionState, this.categoryState, this.navController);
                composerImpl.e0(gridSlot);
            }
            U7.c_2 gridContent = (U7.c_2) gridSlot;
            composerImpl.q(false);
            AppComposables.VerticalGrid(columns, fillMaxSize, null, padding, false, verticalSpacing, horizontalSpacing, null, false, gridContent, composerImpl, 1772592, 404);
            // The indicator spins while either load state reports loading
            n2.P_2 mediator = this.pagingItems.a().e;
            // When e is null, only c decides whether loading is shown.
            boolean refreshing = (mediator != null ? mediator.a : null) instanceof n2.M_2 || this.pagingItems.a().c instanceof n2.M_2;
            // Aligned by l0.b_2.b inside the box and given z-index 2, so the indicator draws above
            // the grid.
            l0.r_2 indicatorModifier = boxScope.a(companion, l0.b_2.b).h(new ZIndexElement(2.0f));
            U.i_2.a(refreshing, this.scrollState, indicatorModifier, 0L, 0L, false, composerImpl, 64, 56);
            composerImpl.q(true);
            return G7.E_2.a;
        }
        e8.I_2.y();
        throw null;
    }
}
