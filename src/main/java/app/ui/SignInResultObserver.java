/*
 * Lifecycle observer that, when its owner is created, registers a Google sign-in launcher with the
 * activity's result registry and sends results to a GoogleSignInListener, which receives this
 * observer. It holds the error and token callbacks alongside the launcher. Sign-in can only be
 * launched after onCreate has set resultLauncher.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignInResultObserver implements DefaultLifecycleObserver {
    /**
     * Public and mutable, and null until onCreate assigns it, so any launch has to wait for that
     * call.
     */
    public ActivityResultLauncher<Unit> resultLauncher;
    public final ComponentActivity activity;
    public final Function1<Object, Unit> onSignInError;
    public final Function1<Object, Unit> onSignInToken;

    public SignInResultObserver(ComponentActivity activity, Function1<Object, Unit> onSignInError, Function1<Object, Unit> onSignInToken) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Unlike the activity, the two callbacks are not null-checked.
        this.onSignInError = onSignInError;
        this.onSignInToken = onSignInToken;
    }

    /**
     * Registers the sign-in launcher under the fixed key "google_sign_in_result". resultLauncher
     * stays null until this runs.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ComponentActivity activity = this.activity;
        GoogleSignInContract contract = new GoogleSignInContract(activity);
        GoogleSignInListener callback = new GoogleSignInListener(this);
        resultLauncher = activity.getActivityResultRegistry().register("google_sign_in_result", owner, contract, callback);
    }
}
