/*
 * Handles a tap on the apply control: while isLoading is true it only shows a short "Please
 * wait..." toast; otherwise it sets showApplyDialog to true, but only when the view model's
 * uiState equals NoneState.
 */
package app.edits;

import U7.Function0;

import Z.MutableState;

import android.widget.Toast;

import app.support.BaseActivity;

public final class ApplyClickHandler implements Function0 {

    @Override
    public Object invoke() {

        if (!(Boolean) this.isLoading.getValue()) {
            // Failed, Idle, Applying and Applied all leave the dialog closed here; only NoneState
            // opens it.
            if (x7.ActivityResultContractBase.areEqual((ApplyState) this.viewModel.uiState.getValue(), NoneState.INSTANCE)) {
                this.showApplyDialog.setValue(Boolean.TRUE);
            }
        } else {
            Toast.makeText(this.context, "Please wait...", Toast.LENGTH_SHORT).show();
        }
        return G7.Unit.INSTANCE;
    }

    public final PaperViewModel viewModel;
    public final BaseActivity context;
    public final MutableState isLoading;
    public final MutableState showApplyDialog;

    public ApplyClickHandler(PaperViewModel viewModel, BaseActivity context, MutableState isLoading, MutableState showApplyDialog) {
        this.viewModel = viewModel;
        this.context = context;
        this.isLoading = isLoading;
        this.showApplyDialog = showApplyDialog;
    }
}
