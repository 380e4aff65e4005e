/*
 * Runs one of two click actions, chosen by kind; the Object fields hold different types per kind
 * and are cast in invoke. Kind 0 hands a wallpaper's image string and the page index to a
 * FetchPageCoroutine in the view model's scope, then closes the apply dialog. Any other kind
 * starts a DelayedInvokeCoroutine on the given coroutine scope.
 */
package app.edits;

import Z.MutableState;

import d2.Z_2;

import app.data.WallpaperEntity;

import A0.HapticFeedback;

import G7.Unit;

import H.PagerState;

import e8.CoroutineScope;

import U7.Function0;

public final class WallpaperApplyAction implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object wallpaper;
    public final int index;
    public final Object state;

    /**
     * The constructor takes the index first and the kind second, unlike the field order.
     */
    public WallpaperApplyAction(int i, int kind, Object viewModel, Object wallpaper, Object state) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.wallpaper = wallpaper;
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int i = this.index;
        Object state = this.state;
        Object wallpaper = this.wallpaper;
        Object viewModel = this.viewModel;
        switch (kind) {
            case 0:
                PaperViewModel PaperViewModel = (PaperViewModel) viewModel;
                WallpaperEntity wallpaperEntity = (WallpaperEntity) wallpaper;
                MutableState mutableState = (MutableState) state;
                x7.b_2.D(wallpaperEntity, "$wallpaper");
                x7.b_2.D(mutableState, "$showApplyDialog$delegate");
                PaperViewModel.getClass();
                String str = wallpaperEntity.image;
                x7.b_2.D(str, "imageUrl");
                // The coroutine gets the page index and the wallpaper's image string; the scope
                // comes from the view model through Z_2.f, and e8.S.c is passed along with it.
                x7.b_2.G0(Z_2.f(PaperViewModel), e8.S.c, null, new FetchPageCoroutine(PaperViewModel, i, str, null), 2);
                // The dialog flag is set to false right after the coroutine is handed off; this
                // method does not wait for its result.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) viewModel;
                PagerState pagerState = (PagerState) wallpaper;
                HapticFeedback hapticFeedback = (HapticFeedback) state;
                x7.b_2.D(coroutineScope, "$coroutineScope");
                x7.b_2.D(pagerState, "$pagerState");
                x7.b_2.D(hapticFeedback, "$hapticFeedback");
                // For other kinds, viewModel holds the coroutine scope, wallpaper the pager state
                // and state the haptic feedback; all three, plus the index, go into the
                // DelayedInvokeCoroutine.
                x7.b_2.G0(coroutineScope, null, null, new DelayedInvokeCoroutine(pagerState, i, hapticFeedback, null), 3);
                return unit;
        }
    }
}
