/*
 * Emits the favourites header row. It measures a row with arrangement D.m_2.f and alignment
 * l0.b_2.y, then creates or reuses the row's node and writes its measure policy, locals, key hash
 * and modifier. It then emits the padded "Favorites" text and a button whose click runs a cached
 * ViewModelAction on the view model and whose content is FavouritesLambdas.gridItemLambda.
 */
package app.favorites;

import D.b0_2;
import D.d0_2;
import D.u_2;

import F.r_2;

import G7.E_2;

import Z.B0_2;
import Z.t_2;

import app.ui.SettingsComposables;
import app.ui.ViewModelAction;

import e8.I_2;

import app.compose.lambda.V_2;

public final class FavouritesHeaderItem implements U7.f_2 {
    public final u_2 layout;
    public final FavouritesViewModel viewModel;

    public FavouritesHeaderItem(u_2 layout, FavouritesViewModel viewModel) {
        this.layout = layout;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object o1, Object o2, Object o3) {
        // Layout: [Text] [Icon Button]

        r_2 item = (r_2) o1;
        Z.o_2 composer = (Z.o_2) o2;
        int skipping = ((Number) o3).intValue();

        x7.b_2.D(item, "$this$item");
        t_2 skippingComposer;
        // When bits 0x11 of the flags equal 0x10 and the composer reports it may skip, the whole
        // body is skipped through O(). Otherwise the row is emitted in full.
        if ((skipping & 0x11) == 0x10 && (skippingComposer = (t_2) composer).y()) {
            skippingComposer.O();
        } else {
            // --- Header Row ---
            l0.h_2 verticalAlignment = l0.b_2.y;
            D.g_2 horizontalArrangement = D.m_2.f;
            l0.o_2 baseModifier = l0.o_2.b;
            l0.i_2 alignment = l0.b_2.a;
            l0.r_2 alignedModifier = this.layout.a(baseModifier, alignment);
            d0_2 measurementPolicy = b0_2.a(horizontalArrangement, verticalAlignment, composer, 54);
            t_2 composerImpl = (t_2) composer;

            int hash = composerImpl.P;
            B0_2 currentCompositionLocalMap = composerImpl.n();
            l0.r_2 rowModifier = l0.t_2.d(composer, alignedModifier);
            J0.l_2.l.getClass();
            J0.j_2 factory = J0.k_2.b;
            if (!(composerImpl.a instanceof Z.f_2)) {
                I_2.y();
                throw null;
            }
            composerImpl.Y();
            // With O set, a new node is built from factory; otherwise the existing node is reused
            // through h0(). The writes below apply in both cases.
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.h0();
            }

            Y3.b_2.w0(composer, measurementPolicy, J0.k_2.f);
            Y3.b_2.w0(composer, currentCompositionLocalMap, J0.k_2.e);

            J0.i_2 setCompositeKeyHash = J0.k_2.i;
            // The key hash is written only for a new node or when the slot's stored value differs
            // from hash, which avoids a redundant write on recomposition.
            if (composerImpl.O || !x7.b_2.j(composerImpl.I(), hash)) {
                V_2.b(hash, composerImpl, hash, setCompositeKeyHash);
            }

            Y3.b_2.w0(composer, rowModifier, J0.k_2.c);
            // Row Content

            // 1. Header text with vertical padding
            SettingsComposables.themedText("Favorites", androidx.compose.foundation.layout.d_2.q(baseModifier, 0.0f, 10, 0.0f, 10, 5), composer, 54, 0);

            composerImpl.U(-1300889144);
            FavouritesViewModel viewModel = this.viewModel;
            boolean invalidateInstance = composerImpl.i(viewModel);
            Object nextSlot = composerImpl.I();
            // The click action is cached in the composition slot. It is rebuilt only when the view
            // model instance changed or the slot holds the empty marker Z.n_2.a, so recompositions
            // reuse the same ViewModelAction.
            if (invalidateInstance || nextSlot == Z.n_2.a) {
                nextSlot = new ViewModelAction(viewModel, 2);
                composerImpl.e0(nextSlot);
            }

            U7.a_2 onButtonClick = (U7.a_2) nextSlot;
            // Closes the group that U(-1300889144) opened around the cached action.
            composerImpl.q(false);
            T2.f_2.d(onButtonClick, null, false, null, null, FavouritesLambdas.gridItemLambda, composer, 196608, 30);
            // Closes the row that Y() started, after both children are emitted.
            composerImpl.q(true);
        }
        return E_2.a;
    }
}
