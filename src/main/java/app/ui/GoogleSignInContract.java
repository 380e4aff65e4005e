package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInContract extends x7.b_2 {
    public final Activity activity;

    public GoogleSignInContract(d.s_2 activity) {
        super();
        x7.b_2.D(activity, "activity");
        this.activity = activity;
    }

    /**
     * resultCode is not consulted. The task is returned as is, whether or not sign-in succeeded.
     */
    @Override
    public final Object Q0(int resultCode, Intent intent) {
        Task task = y.P_2.h(intent);
        x7.b_2.C(task, "getSignedInAccountFromIntent(...)");
        return task;
    }

    @Override
    public final Intent W(d.s_2 context, Object inputArg) {
        G7.E_2 input = (G7.E_2) inputArg;
        x7.b_2.D(context, "context");
        x7.b_2.D(input, "input");
        // Builds options from GoogleSignInOptions.y using a string resource. The Unit input is
        // only checked and is otherwise unused.
        J3.a_2 builder = new J3.a_2(GoogleSignInOptions.y);
        builder.c(context.getString(2131820617));
        builder.b();
        builder.d();
        GoogleSignInOptions options = builder.a();
        return y.P_2.f(this.activity, options).c();
    }
}
