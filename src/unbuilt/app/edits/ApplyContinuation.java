/*
 * Holds the resume point of PaperViewModel.scaleIfLarge: invokeSuspend saves the resumed value,
 * sets the sign bit of label, and passes itself back into scaleIfLarge as its continuation.
 */
package app.edits;

import L7.Continuation;

import N7.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PaperViewModel.scaleIfLarge(this.viewModel, null, this);
    }

    public final PaperViewModel viewModel;

    public ApplyContinuation(PaperViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
}
