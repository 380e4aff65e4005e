/*
 * Forwards the captured snackbar state, modifier, view model and click callback to C0.d_2.E,
 * together with the stored flags, so the same call can be made again with its original arguments.
 */
package app.favorites;

import G7.E_2;

import W.V0_2;

import Z.v_2;

import l0.r_2;

public final class FavouritesScreenContent implements U7.e_2 {
    public final V0_2 snackbarState;
    public final r_2 modifier;
    public final FavouritesViewModel viewModel;
    public final U7.c_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public FavouritesScreenContent(V0_2 snackbarState, r_2 modifier, FavouritesViewModel viewModel,
                                   U7.c_2 onClick, int changedFlags, int defaultFlags) {
        this.snackbarState = snackbarState;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Z.o_2 composer = (Z.o_2) o1;
        ((Integer) o2).intValue();
        V0_2 snackbarState = this.snackbarState;
        x7.b_2.D(snackbarState, "$snackbarHostState");
        U7.c_2 onClick = this.onClick;
        x7.b_2.D(onClick, "$onClick");
        // Bit 0 is set on the stored changed flags before v_2.o transforms them, while
        // defaultFlags pass through unchanged.
        int changed = v_2.o(changedFlags | 1);
        C0.d_2.E(snackbarState, modifier, viewModel, onClick, composer, changed, defaultFlags);
        return E_2.a;
    }
}
