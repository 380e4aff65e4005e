/*
 * Supplies button content whose form is picked by kind. Kind 0 treats payload as a PaperViewModel
 * and lays out a centered row hosting StatusSwitcher over the current uiState. Any other kind
 * treats payload as a String and shows it as text. invoke only unboxes its arguments and forwards
 * them to render, so render's switch is where kind matters.
 */
package app.edits;

import D.Arrangements;
import D.MeasurePolicy;
import D.RowLayout;
import D.RowScope;

import U7.ComposableCallback3;

import W.Text;

import Z.Applier;
import Z.Composer;
import Z.ComposerImpl;
import Z.CompositionContext;

import l0.Alignments;
import l0.BoxLayout;
import l0.Modifier2;
import l0.ModifierCompanion;

import app.compose.lambda.ComposeLambdas;

public final class ComposeContentLambda implements ComposableCallback3 {
    /**
     * Picks the render branch; 0 needs a PaperViewModel payload and every other value needs a
     * String payload, or the cast in render throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public ComposeContentLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                return G7.Unit.INSTANCE;
            default:
                render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                return G7.Unit.INSTANCE;
        }
    }

    public void render(RowScope scope, Composer composer, int p3) {
        switch (kind) {
            default:
                x7.ActivityResultContractBase.checkNotNullParameter(scope, "$this$Button");
                // The changed flags in p3 decide skipping: p3 = 16 gives 16 & 0x11 = 16, so a
                // skipping composer keeps the previous output; p3 = 17 gives 17 and always
                // redraws.
                if ((p3 & 0x11) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Text.text((String) this.payload, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;

            case 0:
                x7.ActivityResultContractBase.checkNotNullParameter(scope, "$this$Button");
                if ((p3 & 0x11) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Modifier2 modifier = androidx.compose.foundation.layout.e_2.c(ModifierCompanion.INSTANCE, 40);
                Object payload = this.payload;
                // Row measure policy that centres children on both axes; it is set on the node
                // below together with the local map and the materialized modifier.
                MeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int keyHash = composerImpl.compoundKeyHash;
                CompositionContext localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 modifier_1 = BoxLayout.materialize(composer, modifier);
                J0.NodeConstructor nodeConstructor = J0.NodeSetters.constructor;
                // The node is built only under an applier of type Applier; with any other applier,
                // render leaves here without creating it.
                if (!(composerImpl.applier instanceof Applier)) {
                    e8.ApplierErrors.invalidApplier();
                    throw null;
                }

                composerImpl.startReusableNode();
                // While inserting, a new node is created with the shared constructor; on
                // recomposition the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Y3.Updater.set(composer, measurePolicy, J0.NodeSetters.setMeasurePolicy);
                Y3.Updater.set(composer, localMap, J0.NodeSetters.setLocalMap);
                J0.KeyHashSetter keyHashSetter = J0.NodeSetters.setKeyHash;
                // The key hash is written only on insertion or when the remembered value differs,
                // so unchanged recompositions skip that update.
                if (composerImpl.inserting || !x7.ActivityResultContractBase.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    ComposeLambdas.setRemembered(keyHash, composerImpl, keyHash, keyHashSetter);
                }

                Y3.Updater.set(composer, modifier_1, J0.NodeSetters.setModifier);
                PaperViewModel viewModel = (PaperViewModel) payload;
                // Reads the view model's current ApplyState and hands it to StatusSwitcher, with
                // ComposableSingletons.statusContent drawing each state.
                K5.StatusSwitcher.show((ApplyState) viewModel.uiState.getValue(), null, null, null, null, null, ComposableSingletons.statusContent, composer, 1572864, 62);
                ((ComposerImpl)composer).end(true);
        }
    }
}
