/*
 * Turns a failed wallpaper apply into a message bar error. invokeSuspend reads the view model's
 * uiState once and writes into the shared MessageBarState only when that state is a FailedState;
 * any other state leaves the bar untouched. invoke builds a fresh copy through create and runs it
 * to completion with no suspension point.
 */
package app.edits;

import Z.k1_2;

import e8.CoroutineScope;

import app.ui.messagebar.MessageBarState;

import N7.SuspendLambda;

import L7.Continuation;

import U7.Function2;

import M7.CoroutineSingletons;

import G7.Unit;

public final class ApplyResultHandler extends SuspendLambda implements Function2 {
    public final PaperViewModel viewModel;
    public final MessageBarState messageBarState;

    public ApplyResultHandler(PaperViewModel PaperViewModel, MessageBarState messageBarState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = PaperViewModel;
        this.messageBarState = messageBarState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyResultHandler(this.viewModel, this.messageBarState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance from create, and invoke returns Unit whatever
        // invokeSuspend returns.
        ApplyResultHandler applyResultHandler = (ApplyResultHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        WallpaperUiState state = (WallpaperUiState) this.viewModel.uiState.getValue();
        if (state instanceof FailedState) {
            Integer num = ((FailedState) state).error;
            MessageBarState messageBarState = this.messageBarState;
            // A non-null error picks the screen name: 0 gives "Home", while 1 or any other number,
            // say 5, gives "Lock". A null error falls back to the generic addError text.
            if (num != null) {
                // 0 is the home screen, anything else the lock screen
                String screen = num.intValue() == 0 ? "Home" : "Lock";
                Exception exception = new Exception("Failed to apply wallpaper to " + screen + " screen, please try again!");
                messageBarState.getClass();
                // The text message is cleared before the error is set, so the bar shows the
                // exception rather than a leftover message.
                messageBarState.message.setValue(null);
                messageBarState.error.setValue(exception);
                k1_2 updated = messageBarState.updated;
                // Flipping the boolean changes updated on every failure, even when the same
                // exception text repeats.
                updated.setValue(!((Boolean) updated.getValue()).booleanValue());
            } else {
                messageBarState.addError("Failed to apply wallpaper, please try again!");
            }
        }
        return Unit.INSTANCE;
    }
}
