/*
 * Holds resume state for P1.A_2.a in the same way as RepositoryCallContinuation: on resume it
 * records the result in L$0, sets label's sign bit and calls a again with null.
 */
package app.ui;

public final class RepositoryInvokeContinuation extends N7.c_2 {
    public Object L$0;
    public int label;
    public final P1.A_2 this$0;

    public RepositoryInvokeContinuation(P1.A_2 a_2, L7.e_2 continuation) {
        super(continuation);
        this.this$0 = a_2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
