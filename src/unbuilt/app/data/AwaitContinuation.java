/*
 * Wraps a continuation and routes each resumption back into owner.a, passing itself.
 */
package app.data;

import P1.A_2;

import N7.c_2;

public final class AwaitContinuation extends c_2 {

    public Object result;

    public final A_2 owner;

    public int label;

    public AwaitContinuation(A_2 stateCollector, L7.e_2 continuation) {
        super(continuation);
        this.owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the rest, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
