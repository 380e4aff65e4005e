/*
 * Draws a bordered preview for one slider row, but only while the shared focus pair's first value
 * is true, its second value equals this row's index, and the shared visibility flag is true. Each
 * pass builds a modifier that is sized, clipped and bordered with one rounded shape, then gets an
 * EditPreviewFactory and a PreviewListBuilder from the composer's slots, making new ones only when
 * their inputs change. Both objects and the modifier are passed to
 * androidx.compose.ui.viewinterop.a_2.b. The focus pair and the visibility flag are the same state
 * objects that EditListItem gives to every row on the page.
 */
package app.edits;

import Z.p0_2;
import Z.z1_2;

import androidx.compose.foundation.BorderModifierNodeElement;

import app.filter.Edit;
import app.ui.PreviewListBuilder;

import s0.W_2;

public final class EditHighlightContent implements U7.e_2 {
    public final int $index;
    public final Edit $edit;
    /**
     * EditListItem fills this with its $selectedEdits state, not with its $editsByPage.
     */
    public final z1_2 $editsByPage;
    public final int $pageIndex;
    public final PaperViewModel $viewModel;
    public final p0_2 $focusedPosition;
    public final p0_2 $isVisible$delegate;

    public EditHighlightContent(int index, Edit edit, z1_2 editsByPage, int pageIndex, PaperViewModel viewModel, p0_2 focusedPosition, p0_2 isVisible) {
        this.$index = index;
        this.$edit = edit;
        this.$editsByPage = editsByPage;
        this.$pageIndex = pageIndex;
        this.$viewModel = viewModel;
        this.$focusedPosition = focusedPosition;
        this.$isVisible$delegate = isVisible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Z.o_2 $composer = (Z.o_2) p1;
        int $changed = ((Number) p2).intValue();

        // The body is skipped only when the low two bits of $changed equal 2 and y() returns true;
        // that path just calls O().
        if ((($changed & 3) == 2 && ((Z.t_2) $composer).y() ? 1 : 0) == 0) {
            // Only the focused, visible item shows its preview
            if (!((Boolean) ((G7.l_2) this.$focusedPosition.getValue()).a
                    && ((Number) ((G7.l_2) this.$focusedPosition.getValue()).b).intValue() == this.$index
                    && (Boolean) this.$isVisible$delegate.getValue())) {
                // For an unfocused or hidden row nothing is emitted, so only one row on the page
                // can show a preview at a time.
                return G7.E_2.a;
            }

            l0.r_2 $this$border$iv = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.e_2.l(l0.o_2.b, 100), 160), 0.0f, 10, 1);
            // The clip uses K.f_2.a(12.0f), and the border below builds that same shape again, so
            // the clip and the border outline line up.
            l0.r_2 $this$clip$iv = androidx.compose.ui.draw.a_2.a($this$border$iv, K.f_2.a(12.0f));
            long it$iv = s0.w_2.b(s0.w_2.c, 0.4f);
            K.e_2 shape$iv = K.f_2.a(12.0f);

            // A border of width 2 is appended after the clip, in the colour made from s0.w_2.c
            // with 0.4f, and it follows the same 12-unit shape.
            l0.r_2 value = $this$clip$iv.h(new BorderModifierNodeElement(2, new W_2(it$iv), shape$iv));
            Z.t_2 $composer3 = (Z.t_2) $composer;

            $composer3.U(6622271);
            // The | operator is used instead of || so that every check runs on every pass,
            // whatever the earlier checks returned.
            boolean invalid$iv = $composer3.i(this.$edit)
                                 | $composer3.g(this.$editsByPage)
                                 | $composer3.e(this.$pageIndex);
            Object it2 = $composer3.I();

            // Z.n_2.a marks an empty slot, so the first pass always stores a new factory.
            if (invalid$iv || it2 == Z.n_2.a) {
                EditPreviewFactory w = new EditPreviewFactory(this.$edit, this.$pageIndex, this.$editsByPage);
                $composer3.e0(w);
                it2 = w;
            }
            U7.c_2 onUpdate = (U7.c_2) it2;
            $composer3.q(false);

            $composer3.U(6647540);
            // These are the same keys as above plus the view model, because PreviewListBuilder is
            // built with the view model and EditPreviewFactory is not.
            boolean invalid$iv2 = $composer3.i(this.$edit)
                                  | $composer3.g(this.$editsByPage)
                                  | $composer3.e(this.$pageIndex)
                                  | $composer3.i(this.$viewModel);
            Object it3 = $composer3.I();

            if (invalid$iv2 || it3 == Z.n_2.a) {
                PreviewListBuilder obj = new PreviewListBuilder(this.$edit, this.$pageIndex, this.$viewModel, this.$editsByPage);
                $composer3.e0(obj);
                it3 = obj;
            }
            U7.c_2 onPreview = (U7.c_2) it3;
            $composer3.q(false);

            // The update factory goes first, the bordered modifier second and the preview builder
            // third.
            androidx.compose.ui.viewinterop.a_2.b(onUpdate, value, onPreview, $composer3, 0, 0);
            return G7.E_2.a;
        }

        ((Z.t_2) $composer).O();
        return G7.E_2.a;
    }
}
