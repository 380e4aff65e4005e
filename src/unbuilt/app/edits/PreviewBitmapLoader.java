/*
 * Restarts bitmap work for one page when its source bitmap is present. invokeSuspend looks up the
 * bitmap for filterIndex in bitmapState's map. If the bitmap exists and the view model is ready,
 * it cancels the view model's stored job and stores a new one built around a
 * ScheduleBitmapCoroutine. A missing bitmap or a false ready flag does nothing.
 */
package app.edits;

import Z.State;

import android.graphics.Bitmap;

import d2.Z_2;

import e8.Job;

import e8.CoroutineScope;

import N7.SuspendLambda;

import L7.Continuation;

import U7.Function2;

import M7.CoroutineSingletons;

import G7.Unit;

import java.util.Map;

public final class PreviewBitmapLoader extends SuspendLambda implements Function2 {
    public final int filterIndex;
    public final State bitmapState;
    public final PaperViewModel viewModel;

    public PreviewBitmapLoader(int i, State bitmapState, PaperViewModel PaperViewModel, Continuation continuation) {
        super(2, continuation);
        this.filterIndex = i;
        this.bitmapState = bitmapState;
        this.viewModel = PaperViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State bitmapState = this.bitmapState;
        PaperViewModel PaperViewModel = this.viewModel;
        return new PreviewBitmapLoader(this.filterIndex, bitmapState, PaperViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreviewBitmapLoader PreviewBitmapLoader = (PreviewBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        PreviewBitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        int i = this.filterIndex;
        Bitmap bitmap = (Bitmap) ((Map) this.bitmapState.getValue()).get(new Integer(i));
        if (bitmap != null) {
            PaperViewModel PaperViewModel = this.viewModel;
            if (((Boolean) PaperViewModel.ready.getValue()).booleanValue()) {
                Job job = PaperViewModel.job;
                if (job != null) {
                    // The previous job is cancelled before the field is overwritten, so an earlier
                    // run is not left going after its handle is replaced.
                    job.cancel(null);
                }
                // The new job uses the scope obtained from the view model through Z_2.f and
                // carries the page index and the bitmap found above.
                PaperViewModel.job = x7.b_2.G0(Z_2.f(PaperViewModel), null, null, new ScheduleBitmapCoroutine(i, bitmap, PaperViewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
