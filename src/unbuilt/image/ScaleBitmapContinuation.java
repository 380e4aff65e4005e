/*
 * Resumption record for BitmapResizer.resize. It keeps the delivered result, sets the sign bit of
 * state, then calls resize again with null and zero arguments and itself as the continuation.
 */
package image;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ScaleBitmapContinuation extends ContinuationImpl {
    public final BitmapResizer resizer;
    public Object result;
    public int state;

    public ScaleBitmapContinuation(BitmapResizer resizer, Continuation continuation) {
        super(continuation);
        this.resizer = resizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.resizer.resize(null, 0, 0, null, this);
    }
}
