/*
 * A two-argument suspend block that, when run, takes the launcher stored in field e of the q3.a_2
 * permission state. It calls l0 on that launcher with the state's a field and finishes in one step
 * without suspending.
 */
package app.ui;

public final class LauncherResultContinuation extends N7.i_2 implements U7.e_2 {
    public final q3.c_2 $launcher;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance bound to the given continuation and runs it straight
        // away with the unit value.
        return ((LauncherResultContinuation) create((e8.G_2) obj, (L7.e_2) obj2)).invokeSuspend(G7.E_2.a);
    }

    public LauncherResultContinuation(q3.c_2 launcher, L7.e_2 continuation) {
        super(2, continuation);
        this.$launcher = launcher;
    }

    @Override
    public final L7.e_2 create(Object obj, L7.e_2 continuation) {
        return new LauncherResultContinuation(this.$launcher, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M7.a_2 coroutineSingletons = M7.a_2.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        q3.a_2 permissionState = (q3.a_2) this.$launcher;
        Y3.b_2 resultLauncher = permissionState.e;
        G7.E_2 unit = G7.E_2.a;
        // The block must run only after field e has been assigned; a null launcher ends it with
        // IllegalStateException before l0 is called.
        if (resultLauncher == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
        resultLauncher.l0(permissionState.a);
        return unit;
    }
}
