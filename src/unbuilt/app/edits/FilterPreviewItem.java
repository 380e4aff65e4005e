/*
 * Supplies the content of one list item that shows the filter preview pager. The call c receives
 * the item scope, the composer and an int of flags. It builds a modifier and a PagerPageContent
 * over the preview bitmap, in-progress and loading states, then passes them with the shared
 * pagerState to C0.d_2.I.
 */
package app.edits;

import Z.MutableState;
import Z.State;
import Z.Composer;
import Z.ComposerImpl;

import H.PagerState;

import G7.Unit;

public final class FilterPreviewItem implements U7.f_2 {
    public final PagerState pagerState;
    public final State previewBitmapState;
    public final State isFilterInProgressState;
    public final MutableState isLoadingState;

    public FilterPreviewItem(PagerState pagerState, State previewBitmapState, State isFilterInProgressState, MutableState mutableState) {
        this.pagerState = pagerState;
        this.previewBitmapState = previewBitmapState;
        this.isFilterInProgressState = isFilterInProgressState;
        this.isLoadingState = mutableState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        E.c_2 item = (E.c_2) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();

        x7.b_2.D(item, "$this$item");
        // When the flags masked by 17 equal 16 and composerImpl.y() returns true, the item calls
        // O() and returns without emitting the pager.
        if ((iIntValue & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.INSTANCE;
            }
        }
        float f = 1.0f;
        // The modifier is built in two steps: first from l0.o_2.b and 1.0f, then from that result
        // and 400.
        l0.r_2 modifierScale = androidx.compose.foundation.layout.e_2.b(l0.o_2.b, f);
        l0.r_2 modifier = androidx.compose.foundation.layout.e_2.c(modifierScale, 400);
        h0.b_2 pagerContent = h0.c_2.c(1660469334, new PagerPageContent(this.previewBitmapState, this.isFilterInProgressState, this.isLoadingState), composer);
        C0.d_2.I(this.pagerState, modifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, pagerContent, composer, 48, 3072, 8188);
        return Unit.INSTANCE;
    }
}
