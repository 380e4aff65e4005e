/*
 * Runs as a coroutine body that launches a ProcessImagesCoroutine for the given wallpaper id and
 * bitmap, then finishes at once without waiting for that work. The launch uses the scope that
 * ViewModelScopes.of returns for the view model, so the processing runs there rather than in the
 * caller's scope.
 */
package app.edits;

import L7.Continuation;

import M7.CoroutineSingletons;

import N7.SuspendLambda;

import U7.Function2;

import android.graphics.Bitmap;

import d2.ViewModelScopes;

import e8.CoroutineScope;

public final class SaveWallpaperCoroutine extends SuspendLambda implements Function2 {

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before anything is launched.
        x7.ActivityResultContractBase.throwOnFailure(result);
        PaperViewModel viewModel = this.viewModel;
        viewModel.getClass();
        x7.ActivityResultContractBase.launch(ViewModelScopes.of(viewModel), null, null, new ProcessImagesCoroutine(this.wallpaperId, this.bitmap, viewModel, null), 3);
        return G7.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object p2) {
        // Each call runs a fresh copy made by create, carrying the same id, bitmap and view model,
        // so the original object's own state is never advanced.
        SaveWallpaperCoroutine saveWallpaperCoroutine = (SaveWallpaperCoroutine)create((CoroutineScope)scope, (Continuation)p2);
        saveWallpaperCoroutine.invokeSuspend(G7.Unit.INSTANCE);
        return G7.Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object p1, Continuation p2) {
        // The new continuation p2 replaces this one's, while the three captured values are passed
        // along unchanged.
        return new SaveWallpaperCoroutine(this.wallpaperId, this.bitmap, this.viewModel, p2);
    }

    public final PaperViewModel viewModel;
    public final Bitmap bitmap;
    public final int wallpaperId;

    public SaveWallpaperCoroutine(int wallpaperId, Bitmap bitmap, PaperViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.wallpaperId = wallpaperId;
    }
}
