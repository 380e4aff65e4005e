package app.ui;

import java.util.LinkedHashMap;

public final class SignInResultObserver implements d2.e_2 {
    public g.g_2 signInLauncher;
    public final d.s_2 activity;
    public final U7.c_2 onSignInResult;
    public final U7.c_2 onSignInError;

    public SignInResultObserver(d.s_2 activity, MainActivityResultHandler onSignInResult, MainActivityResultHandler onSignInError) {
        x7.b_2.D(activity, "activity");
        this.activity = activity;
        this.onSignInResult = onSignInResult;
        this.onSignInError = onSignInError;
    }

    /**
     * Registers the sign-in launcher under the fixed key "google_sign_in_result". signInLauncher
     * stays null until this runs.
     */
    @Override
    public void P(d2.z_2 owner) {
        x7.b_2.D(owner, "owner");
        d.s_2 activity = this.activity;
        g.h_2 registry = activity.v;
        GoogleSignInContract contract = new GoogleSignInContract(activity);
        GoogleSignInListener callback = new GoogleSignInListener(this);
        registry.getClass();
        d2.u_2 lifecycle = owner.w();
        // Registration from STARTED onwards throws, so this must run before the owner reaches
        // STARTED.
        if (lifecycle.b().compareTo(d2.t_2.STARTED) >= 0) {
            String message = "LifecycleOwner " + owner + " is attempting to register while current state is " + lifecycle.b()
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.e("google_sign_in_result");
        LinkedHashMap containers = registry.c;
        g.e_2 container = (g.e_2) containers.get("google_sign_in_result");
        // An existing container for the key is reused, and the new observer is added to it.
        if (container == null) {
            container = new g.e_2(lifecycle);
        }
        g.c_2 observer = new g.c_2(registry, callback, contract);
        container.a.a(observer);
        container.b.add(observer);
        containers.put("google_sign_in_result", container);
        signInLauncher = new g.g_2(registry, "google_sign_in_result", contract, 0);
    }
}
