/*
 * Receives a padding value and a composer, and hands navController, the literal "home" and a graph
 * builder to T2.f_2.f. The builder is a HomeNavGraph made from the stored fields and a content
 * modifier. It is taken from I() and rebuilt only when one of the g, i or e checks returns true or
 * I() returns Z.n_2.a. Padding goes into the modifier passed to T2.f_2.f, while the builder gets a
 * fill-based modifier without that padding.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import com.garritor.wallpapersidtr.MainActivity;

public final class HomeScaffoldContent implements U7.f_2 {
    public final l2.K_2 navController;
    public final Z.p0_2 dialogState;
    public final MainActivity activity;
    public final U.p_2 listState;
    public final Z.z1_2 selectedState;
    public final K0.q1_2 controller;
    public final int columns;
    public final E.J_2 gridState;
    public final Z.z1_2 queryState;
    public final o2.c_2 density;
    public final Z.z1_2 loadingState;
    public final Z.z1_2 errorState;
    public final W.V0_2 sheetState;

    public HomeScaffoldContent(l2.K_2 navController, Z.p0_2 dialogState, MainActivity mainActivity, U.p_2 listState, Z.z1_2 selectedState, K0.q1_2 controller, int columns, E.J_2 gridState, Z.z1_2 queryState, o2.c_2 density, Z.z1_2 loadingState, Z.z1_2 errorState, W.V0_2 sheetState) {
        this.navController = navController;
        this.dialogState = dialogState;
        this.activity = mainActivity;
        this.listState = listState;
        this.selectedState = selectedState;
        this.controller = controller;
        this.columns = columns;
        this.gridState = gridState;
        this.queryState = queryState;
        this.density = density;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        D.W_2 padding = (D.W_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int changed = ((Number) obj3).intValue();
        x7.b_2.D(padding, "it");
        // Worked example for the check below: with changed = 16 and g(padding) false, 16 | 2 = 18
        // and 18 & 0x13 = 18, so the O() branch is taken if y() is true. If g(padding) is true, 16
        // | 4 = 20 and 20 & 0x13 = 16, so the content is built. When changed already has bit 2 or
        // 4 set, it is used unchanged.
        Z.t_2 composerImpl;
        // Skip recomposition when the padding is unchanged and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (((Z.t_2) composer).g(padding) ? 4 : 2) : changed) & 0x13) == 18
                && (composerImpl = (Z.t_2) composer).y()) {
            composerImpl.O();
        } else {
            l0.o_2 baseModifier = l0.o_2.b;
            FillElement fillElement = androidx.compose.foundation.layout.e_2.b;
            l0.r_2 contentModifier = androidx.compose.foundation.layout.d_2.m(fillElement,
                    androidx.compose.foundation.layout.d_2.e(D.E_2.c(composer).f, composer));
            l0.r_2 paddingModifier = androidx.compose.foundation.layout.d_2.m(baseModifier, padding);
            Z.t_2 composerImpl1 = (Z.t_2) composer;
            // U with this fixed key and q(false) below bracket the I() read and e0 write, so the
            // two calls must stay paired.
            composerImpl1.U(1476343769);
            // The non-short-circuit | makes every check run each time, in a fixed order;
            // sheetState is passed to HomeNavGraph but not checked, so a new sheetState alone does
            // not rebuild it.
            boolean invalid = composerImpl1.g(this.dialogState) | composerImpl1.i(this.activity) | composerImpl1.i(this.listState)
                    | composerImpl1.g(contentModifier) | composerImpl1.g(this.selectedState) | composerImpl1.g(this.controller)
                    | composerImpl1.e(this.columns) | composerImpl1.g(this.gridState) | composerImpl1.g(this.queryState)
                    | composerImpl1.i(this.density) | composerImpl1.i(this.navController) | composerImpl1.g(this.loadingState)
                    | composerImpl1.g(this.errorState);
            Object builder = composerImpl1.I();
            if (invalid || builder == Z.n_2.a) {
                builder = new HomeNavGraph(this.dialogState, this.activity, this.listState, contentModifier, this.selectedState,
                        this.controller, this.columns, this.gridState, this.queryState, this.density, this.navController,
                        this.sheetState, this.loadingState, this.errorState);
                composerImpl1.e0(builder);
            }
            U7.c_2 graphBuilder = (U7.c_2) builder;
            composerImpl1.q(false);
            T2.f_2.f(this.navController, "home", paddingModifier, null, null, null, null, null, null, graphBuilder, composerImpl1, 0, 504);
        }
        return G7.E_2.a;
    }
}
