/*
 * Decides whether the edits on page 0 and page 1 already hold equal values, and either reports
 * that or starts a MatchEditsTask. Each page's list is read from viewModel.pagesState and ordered
 * through H7.s_2.q2, using R0.e_2(5) for page 0 and R0.e_2(6) for page 1; a page with no entry
 * stands as H7.u_2.a. H7.s_2.B2 combines the two lists into pairs, which are then compared with
 * currentValues(). If any pair differs, MatchEditsTask starts on the coroutine scope; otherwise
 * the message bar shows that the edits are already matched.
 */
package app.edits;

import h8.v0_2;

import app.filter.Edit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ValidateEditsAction implements U7.a_2 {
    public final PaperViewModel $viewModel;
    public final E5.i_2 $messageBarState;
    public final e8.G_2 $coroutineScope;
    public final H.S $pagerState;
    public final int $pageIndex;
    public final A0.a_2 $hapticFeedback;

    public ValidateEditsAction(PaperViewModel paperViewModel, E5.i_2 messageBarState, e8.G_2 coroutineScope, H.S pagerState, int pageIndex, A0.a_2 hapticFeedback) {
        this.$viewModel = paperViewModel;
        this.$messageBarState = messageBarState;
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
        this.$pageIndex = pageIndex;
        this.$hapticFeedback = hapticFeedback;
    }

    @Override
    public final Object invoke() {
        final PaperViewModel viewModel = this.$viewModel;
        E5.i_2 messageBarState = this.$messageBarState;
        x7.b_2.D(messageBarState, "$messageBarState");
        e8.G_2 coroutineScope = this.$coroutineScope;
        x7.b_2.D(coroutineScope, "$coroutineScope");
        H.S pagerState = this.$pagerState;
        x7.b_2.D(pagerState, "$pagerState");
        A0.a_2 hapticFeedback = this.$hapticFeedback;
        x7.b_2.D(hapticFeedback, "$hapticFeedback");

        v0_2 $this$map$iv = viewModel.pagesState;
        List firstPageEdits = (List) ((Map) $this$map$iv.getValue()).get(0);
        // This value covers a missing page 1, and page 0 falls back to the same value when its
        // entry is missing.
        List secondEdits = H7.u_2.a;
        List edits;
        if (firstPageEdits != null) {
            Iterable $this$sortedBy$iv = (Iterable) firstPageEdits;
            edits = H7.s_2.q2(new R0.e_2(5), $this$sortedBy$iv);
        } else {
            edits = secondEdits;
        }
        List list2 = (List) ((Map) $this$map$iv.getValue()).get(1);
        if (list2 != null) {
            Iterable $this$sortedBy$iv2 = (Iterable) list2;
            secondEdits = H7.s_2.q2(new R0.e_2(6), $this$sortedBy$iv2);
        }
        ArrayList pairs = H7.s_2.B2((Iterable) edits, (Iterable) secondEdits);
        // An empty list of pairs reports a match at once and does not start any task.
        if (!pairs.isEmpty()) {
            Iterator it = pairs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    messageBarState.a("Edits are already matched");
                    return G7.E_2.a;
                }
                G7.l_2 pair = (G7.l_2) it.next();
                Edit first = (Edit) pair.a;
                Edit second = (Edit) pair.b;
                // The values are compared with x7.b_2.j, and the first pair that differs breaks
                // out of the loop to start the task.
                if (!x7.b_2.j(first.currentValues(), second.currentValues())) {
                    break;
                }
            }

            // This is reached only through that break, so the task starts only when at least one
            // pair differs.
            x7.b_2.G0(coroutineScope, null, null, new MatchEditsTask(pagerState, this.$pageIndex, viewModel, hapticFeedback, messageBarState, null), 3);
            return G7.E_2.a;
        }
        messageBarState.a("Edits are already matched");
        return G7.E_2.a;
    }

}
