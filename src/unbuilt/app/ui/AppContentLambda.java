/*
 * Holds the navigation, sheet, snackbar, dialog, list, grid, query and loading/error objects and,
 * when invoked with a composer, lays them out through a single W.G0_2.a call. For that call it
 * wraps three pieces of content: a bottom bar built from navController, a SnackbarContent over the
 * snackbar, sheet and message states, and a HomeScaffoldContent that gets the rest. sheetState
 * goes to both SnackbarContent and HomeScaffoldContent, so the two work on one shared object.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import com.garritor.wallpapersidtr.MainActivity;

public final class AppContentLambda implements U7.e_2 {
    public final l2.K_2 navController;
    public final W.o1_2 snackbarHostState;
    public final W.V0_2 sheetState;
    public final Z.z1_2 messageState;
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

    public AppContentLambda(l2.K_2 navController, W.o1_2 snackbarHostState, W.V0_2 sheetState, Z.p0_2 messageState, Z.p0_2 dialogState, MainActivity mainActivity, U.p_2 listState, Z.p0_2 selectedState, K0.q1_2 controller, int columns, E.J_2 gridState, Z.p0_2 queryState, o2.c_2 density, Z.p0_2 loadingState, Z.p0_2 errorState) {
        this.navController = navController;
        this.snackbarHostState = snackbarHostState;
        this.sheetState = sheetState;
        this.messageState = messageState;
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        Z.t_2 composerImpl;
        // Reads the int argument's lowest two bits; when they equal 2 and composerImpl.y() returns
        // true, only O() runs and no content is built. For example, 6 & 3 is 2, while 7 & 3 is 3,
        // which always takes the building branch.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Z.t_2) composer).y()) {
            composerImpl.O();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.e_2.b;
            h0.b_2 bottomBar = h0.c_2.c(-1593535399, new F5.f_2(this.navController, 2), composer);
            h0.b_2 snackbarHost = h0.c_2.c(2133459674, new SnackbarContent(this.snackbarHostState, this.sheetState, this.messageState), composer);
            D.H_2 insets = AppScreens.contentInsets;
            // The last two ints are fixed masks passed through as they are; the insets come from
            // AppScreens.contentInsets.
            W.G0_2.a(fillElement, null, bottomBar, snackbarHost, null, 0, 0L, 0L, insets,
                    h0.c_2.c(685722147, new HomeScaffoldContent(this.navController, this.dialogState, this.activity, this.listState,
                            this.selectedState, this.controller, this.columns, this.gridState, this.queryState, this.density,
                            this.loadingState, this.errorState, this.sheetState), composer), composer, 905973126,
                    242);
        }
        return G7.E_2.a;
    }
}
