/*
 * Turns a failure into a FailedState on the view model's uiState after logging through Logger,
 * with kind choosing which error code is stored.
 */
package app.edits;

import C8.AppLogger;
import C8.Logger;

import U7.Function1;

public final class ErrorHandlerLambda implements Function1 {
    public final int kind;

    @Override
    public Object invoke(Object p1) {
        Exception exception;

        // Kinds 0 and anything outside 0 to 2 store code 1, while kinds 1 and 2 store code 0; for
        // example, kind 2 leaves uiState as Failed(error=0).
        switch (kind) {
            case 0:
                // p1 must be an Exception; any other argument throws ClassCastException before
                // uiState changes.
                exception = (Exception)p1;
                AppLogger.INSTANCE.getClass();
                Logger.log();
                this.viewModel.uiState.setValue(new FailedState(Integer.valueOf(1)));
                return G7.Unit.INSTANCE;

            case 1:
                exception = (Exception)p1;
                AppLogger.INSTANCE.getClass();
                Logger.log();
                this.viewModel.uiState.setValue(new FailedState(Integer.valueOf(0)));
                return G7.Unit.INSTANCE;

            case 2:
                exception = (Exception)p1;
                AppLogger.INSTANCE.getClass();
                Logger.log();
                this.viewModel.uiState.setValue(new FailedState(Integer.valueOf(0)));
               return G7.Unit.INSTANCE;

            default:
                exception = (Exception)p1;
                AppLogger.INSTANCE.getClass();
                Logger.log();
                this.viewModel.uiState.setValue(new FailedState(Integer.valueOf(1)));
                return G7.Unit.INSTANCE;
        }
    }

    public final PaperViewModel viewModel;

    public ErrorHandlerLambda(PaperViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
