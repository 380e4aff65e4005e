/*
 * Saves the incoming value in result, flags label, then resumes by calling owner.a with null and
 * this object.
 */
package app.data;

import C.f_2;

import N7.c_2;

public final class RepoCollectContinuation extends c_2 {

    public Object result;

    public final f_2 owner;

    public int label;

    public h8.i_2 stateFlow;

    public boolean isReady;

    public int index;

    public RepoCollectContinuation(f_2 fetcher, L7.e_2 continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative; for example, 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
