/*
 * Continuation for Z2.o_2.a: on resume it stores the result, sets the sign bit of label, and calls
 * repository.a again with null and itself.
 */
package app.favorites;

public final class RepositoryContinuation extends N7.c_2 {
    public final Z2.o_2 repository;
    public Object result;
    public int label;

    public RepositoryContinuation(Z2.o_2 repository, L7.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.a(null, this);
    }
}
