/*
 * Renders one lazy-list item: after checking that the item scope is non-null, it passes
 * ModifierCompanion with 50 through e_2.c into d_2.d, unless the changed flags and composer allow
 * skipping.
 */
package app.edits;

import E.LazyItemScope;

import U7.ComposableCallback3;

import Z.Composer;
import Z.ComposerImpl;

import l0.ModifierCompanion;

public final class SpacerItemLambda implements ComposableCallback3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope scope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int i = ((Number) p3).intValue();
        x7.ActivityResultContractBase.checkNotNullParameter(scope, "$this$item");
        // With p3 = 16, 16 & 0x11 = 16 means nothing changed, so a skipping composer keeps the old
        // output and d_2.d is not called.
        if ((i & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return G7.Unit.INSTANCE;
            }
        }
        androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.e_2.c(ModifierCompanion.INSTANCE, 50), composer);
        return G7.Unit.INSTANCE;
    }

    public static final SpacerItemLambda INSTANCE = new SpacerItemLambda();
}
