/*
 * Draws the apply button's label for the ApplyState that AnimatedContent hands it. Applying shows
 * a progress indicator followed by "Applying...", and Applied shows "Applied" in
 * FontWeights.appliedWeight. Every other state, such as None, Idle or any FailedState, shows "Set
 * wallpaper". Each branch starts its own replace group with a distinct key and closes it with
 * end(false), so the composer keeps the branches' slots apart when the state changes.
 */
package app.edits;

import R0.TextStyle;

import U7.Function4;

import W.ProgressIndicators;
import W.Text;
import W.Typography;
import W.TypographyLocals;

import W0.FontWeights;

import Z.Composer;
import Z.ComposerImpl;

import l0.ModifierCompanion;

import app.compose.lambda.AnimatedContentScope;

public final class ApplyStatusLambda implements Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        TextStyle k;
        String text;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
        ApplyState applyState = (ApplyState) p2;
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        x7.ActivityResultContractBase.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
        x7.ActivityResultContractBase.checkNotNullParameter(applyState, "it");

        // Applying and Applied fall through to the shared Text call below with text and k set; the
        // else branch draws its text and closes its group itself.
        if(x7.ActivityResultContractBase.areEqual(applyState, ApplyingState.INSTANCE)) {
            ((ComposerImpl)composer).startReplaceGroup(1084457865);
            ProgressIndicators.circular(androidx.compose.foundation.layout.e_2.i(ModifierCompanion.INSTANCE, 20), 0L, 2, 0L, 0, (ComposerImpl)composer, 390, 26);
            TextStyle t = ((Typography)((ComposerImpl)composer).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
            // Each style is a copy of the theme's labelStyle at 16 sp; the branches differ only in
            // the font weight passed.
            k = TextStyle.copy(16777209, 0L, G7.RemoteMediator.sp(16), 0L, 0L, null, null, t, null, FontWeights.labelWeight, null, null);
            text = "Applying...";
        } else {
            if(x7.ActivityResultContractBase.areEqual(applyState, AppliedState.INSTANCE)) {
                ((ComposerImpl)composer).startReplaceGroup(1085358105);
                TextStyle t = ((Typography)((ComposerImpl)composer).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
                k = TextStyle.copy(16777209, 0L, G7.RemoteMediator.sp(16), 0L, 0L, null, null, t, null, FontWeights.appliedWeight, null, null);
                text = "Applied";
            } else {
                ((ComposerImpl)composer).startReplaceGroup(1420504637);
                TextStyle t = ((Typography)((ComposerImpl)composer).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
                TextStyle t2 = TextStyle.copy(16777209, 0L, G7.RemoteMediator.sp(16), 0L, 0L, null, null, t, null, FontWeights.labelWeight, null, null);
                Text.text("Set wallpaper", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, t2, (ComposerImpl)composer, 6, 3072, 57342);
                ((ComposerImpl)composer).end(false);
                // Returns early so the shared Text call below does not run a second time.
                return G7.Unit.INSTANCE;
            }
        }
        Text.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, k, (ComposerImpl)composer, 6, 3072, 57342);
        ((ComposerImpl)composer).end(false);
        return G7.Unit.INSTANCE;
    }

    public static final ApplyStatusLambda INSTANCE = new ApplyStatusLambda();
}
