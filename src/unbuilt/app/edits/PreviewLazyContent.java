/*
 * Fills the preview screen's lazy list for one page. invoke receives the list scope and passes
 * five item contents to E.z_2.b in a fixed order: a PreviewPairItem, the FilterPreviewItem pager,
 * a FilterControlsItem, the shared ComposableSingletons.itemContent and an ApplyActionsItem. The
 * captured states are shared between these items. The same isLoading state goes to the pager,
 * controls and apply items, and the same pagerState goes to the pair item, the pager and the apply
 * actions. filterIndex selects the page for the pair, controls and apply items.
 */
package app.edits;

import Z.MutableState;
import Z.State;

import U7.Function1;

import e8.CoroutineScope;

import H.PagerState;

import A0.HapticFeedback;

import app.ui.PreviewPairItem;

import app.ui.messagebar.MessageBarState;

import app.support.AppContext;

import G7.Unit;

public final class PreviewLazyContent implements Function1 {
    public final int filterIndex;
    public final CoroutineScope coroutineScope;
    public final PagerState pagerState;
    public final HapticFeedback hapticFeedback;
    public final State previewBitmapState;
    public final State isFilterInProgressState;
    public final MutableState isLoadingState;
    public final State filterListState;
    public final PaperViewModel viewModel;
    public final State bitmapState;
    public final MessageBarState messageBarState;
    public final MutableState showApplyDialogState;
    public final AppContext context;

    /**
     * All thirteen values are stored as given; invoke passes each of them, with its name, to
     * x7.b_2.D before any item is built.
     */
    public PreviewLazyContent(int i, CoroutineScope coroutineScope, PagerState pagerState, HapticFeedback hapticFeedback, State previewBitmapState, State isFilterInProgressState, MutableState isLoadingState, State filterListState, PaperViewModel viewModel, State bitmapState, MessageBarState messageBarState, MutableState showApplyDialogState, AppContext context) {
        this.filterIndex = i;
        this.coroutineScope = coroutineScope;
        this.pagerState = pagerState;
        this.hapticFeedback = hapticFeedback;
        this.previewBitmapState = previewBitmapState;
        this.isFilterInProgressState = isFilterInProgressState;
        this.isLoadingState = isLoadingState;
        this.filterListState = filterListState;
        this.viewModel = viewModel;
        this.bitmapState = bitmapState;
        this.messageBarState = messageBarState;
        this.showApplyDialogState = showApplyDialogState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        E.z_2 LazyColumn = (E.z_2) obj;
        CoroutineScope coroutineScope = this.coroutineScope;
        x7.b_2.D(coroutineScope, "$coroutineScope");
        PagerState pagerState = this.pagerState;
        x7.b_2.D(pagerState, "$pagerState");
        HapticFeedback hapticFeedback = this.hapticFeedback;
        x7.b_2.D(hapticFeedback, "$hapticFeedback");
        State previewBitmap$delegate = this.previewBitmapState;
        x7.b_2.D(previewBitmap$delegate, "$previewBitmap$delegate");
        State isFilterInProgress$delegate = this.isFilterInProgressState;
        x7.b_2.D(isFilterInProgress$delegate, "$isFilterInProgress$delegate");
        MutableState isLoading$delegate = this.isLoadingState;
        x7.b_2.D(isLoading$delegate, "$isLoading$delegate");
        State filterList$delegate = this.filterListState;
        x7.b_2.D(filterList$delegate, "$filterList$delegate");
        State bitmap$delegate = this.bitmapState;
        x7.b_2.D(bitmap$delegate, "$bitmap$delegate");
        MessageBarState messageBarState = this.messageBarState;
        x7.b_2.D(messageBarState, "$messageBarState");
        MutableState showApplyDialog$delegate = this.showApplyDialogState;
        x7.b_2.D(showApplyDialog$delegate, "$showApplyDialog$delegate");
        AppContext context = this.context;
        x7.b_2.D(context, "$context");
        // The list scope itself goes through the same call last, after all captured values.
        x7.b_2.D(LazyColumn, "$this$LazyColumn");
        int i = this.filterIndex;
        // PreviewPairItem receives the page index, the constant 1, the coroutine scope, the pager
        // state and the haptic feedback.
        PreviewPairItem previewPairItem = new PreviewPairItem(i, 1, coroutineScope, pagerState, hapticFeedback);
        Object composableLambdas = h0.c_2.a;
        // The four contents built here are each wrapped in a new h0.b_2 with true and their own
        // fixed int, and no two of those ints are equal.
        E.z_2.b(LazyColumn, new h0.b_2(1528315791, previewPairItem, true));
        FilterPreviewItem filterPreviewItem = new FilterPreviewItem(pagerState, previewBitmap$delegate, isFilterInProgress$delegate, isLoading$delegate);
        E.z_2.b(LazyColumn, new h0.b_2(2131990712, filterPreviewItem, true));
        PaperViewModel viewModel = this.viewModel;
        FilterControlsItem filterControlsItem = new FilterControlsItem(i, isLoading$delegate, filterList$delegate, viewModel, bitmap$delegate);
        E.z_2.b(LazyColumn, new h0.b_2(-1818413225, filterControlsItem, true));
        // The fourth item uses a prebuilt content from ComposableSingletons and captures nothing
        // from this call.
        E.z_2.b(LazyColumn, ComposableSingletons.itemContent);
        // ApplyActionsItem gets the widest set of captures: view model, message bar, scope, pager,
        // page index, haptics, the loading and apply-dialog states, and the context.
        ApplyActionsItem applyActionsItem = new ApplyActionsItem(viewModel, messageBarState, coroutineScope, pagerState, i, hapticFeedback, isLoading$delegate, showApplyDialog$delegate, context);
        E.z_2.b(LazyColumn, new h0.b_2(-1129286507, applyActionsItem, true));
        return Unit.INSTANCE;
    }
}
