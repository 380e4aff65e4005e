/*
 * Supplies two pieces of composable content that share a category state and the activity. Any
 * non-zero kind lays out a row, with spacing built from 10, holding a back button and the category
 * title. The back button's content is itself a TabContent of kind 0, which passes a cached
 * CategoryIconClick and backIcon to T2.f_2.d. The back button is visible only while the category
 * is something other than "Recent". The title always shows the category state's current string.
 */
package app.ui;

import com.garritor.wallpapersidtr.MainActivity;

import components.AppComposables;

public final class TabContent implements U7.f_2 {
    public final int kind;
    public final Z.p0_2 categoryState;
    public final MainActivity activity;

    public TabContent(int kind, Z.p0_2 categoryState, MainActivity activity) {
        this.kind = kind;
        this.categoryState = categoryState;
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        G7.E_2 unit = G7.E_2.a;
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        final Z.p0_2 category = this.categoryState;
        // The default branch creates a kind 0 instance itself and uses it as the back button's
        // content.
        switch (i) {
            case 0:
                app.compose.lambda.M_2 animatedVisibility = (app.compose.lambda.M_2) obj;
                Z.o_2 composer = (Z.o_2) obj2;
                ((Number) obj3).intValue();
                // The receiver is checked under the name $this$AnimatedVisibility; a null receiver
                // is reported under that name.
                x7.b_2.D(animatedVisibility, "$this$AnimatedVisibility");
                Z.t_2 composerImpl = (Z.t_2) composer;
                composerImpl.U(-481446200);
                // The click is rebuilt only when the category state or the activity changes, or
                // when the slot holds the empty marker.
                boolean changed = composerImpl.g(category) | composerImpl.i(mainActivity);
                Object clickSlot = composerImpl.I();
                if (changed || clickSlot == Z.n_2.a) {
                    clickSlot = new CategoryIconClick(category, mainActivity);
                    composerImpl.e0(clickSlot);
                }
                U7.a_2 onClick = (U7.a_2) clickSlot;
                composerImpl.q(false);
                T2.f_2.d(onClick, null, false, null, null, ComposableSingletons.backIcon, composerImpl, 196608, 30);
                return unit;
            default:
                F.r_2 itemScope = (F.r_2) obj;
                Z.o_2 rowComposer = (Z.o_2) obj2;
                // The flags are read here because the skip test below depends on them.
                int changedFlags = ((Number) obj3).intValue();
                x7.b_2.D(itemScope, "$this$item");
                // 17 masks bits 1 and 16, and a result of 16 means bit 16 is set while bit 1 is
                // clear. For example, flags of 16 or 18 qualify for skipping but 17 does not.
                if ((changedFlags & 17) == 16) {
                    Z.t_2 skipping = (Z.t_2) rowComposer;
                    if (skipping.y()) {
                        skipping.O();
                        return unit;
                    }
                }
                l0.o_2 companion = l0.o_2.b;
                l0.h_2 alignment = l0.b_2.y;
                D.j_2 spacing = D.m_2.g(10);
                D.d0_2 rowPolicy = D.b0_2.a(spacing, alignment, rowComposer, 54);
                Z.t_2 row = (Z.t_2) rowComposer;
                int hash = row.P;
                Z.B0_2 locals = row.n();
                l0.r_2 materialized = l0.t_2.d(rowComposer, companion);
                J0.l_2.l.getClass();
                J0.j_2 constructor = J0.k_2.b;
                // Layout goes ahead only when row.a is a Z.f_2; any other case ends at the throw
                // below.
                if (row.a instanceof Z.f_2) {
                    row.Y();
                    if (row.O) {
                        row.m(constructor);
                    } else {
                        row.h0();
                    }
                    Y3.b_2.w0(rowComposer, rowPolicy, J0.k_2.f);
                    Y3.b_2.w0(rowComposer, locals, J0.k_2.e);
                    J0.i_2 setHash = J0.k_2.i;
                    // The hash is written again only when the value read back differs from hash or
                    // the O branch applies.
                    if (row.O || !x7.b_2.j(row.I(), Integer.valueOf(hash))) {
                        app.compose.lambda.V_2.b(hash, row, hash, setHash);
                    }
                    Y3.b_2.w0(rowComposer, materialized, J0.k_2.c);
                    // The back button is only shown for categories other than "Recent"
                    e8.I_2.c(D.f0_2.a, !x7.b_2.j((String) category.getValue(), "Recent"), null, null, null, null, h0.c_2.c(-329508944, new TabContent(0, category, mainActivity), rowComposer), rowComposer, 1572870, 30);
                    // The title reads the category state again, so on each pass it matches the
                    // value that decided the back button's visibility.
                    AppComposables.CategoryTitle((String) category.getValue(), null, null, null, null, null, ComposableSingletons.titleContent, rowComposer, 1572864, 62);
                    row.q(true);
                    return unit;
                }
                e8.I_2.y();
                throw null;
        }
    }
}
