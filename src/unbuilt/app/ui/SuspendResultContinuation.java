/*
 * Resumption state for DelayHelper.waitOneSecond: each resume stores the incoming result, sets
 * label's sign bit, and calls waitOneSecond again with this object.
 */
package app.ui;

public final class SuspendResultContinuation extends N7.c_2 {

    public Object result;
    public int label;
    public final DelayHelper owner;

    public SuspendResultContinuation(DelayHelper owner, L7.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitOneSecond(this);
    }
}
