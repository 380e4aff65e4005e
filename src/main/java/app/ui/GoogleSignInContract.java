/*
 * Adapts Google Sign-In to the AndroidX activity-result API. Launching with no input yields the
 * Google sign-in intent, and the intent that comes back is turned into a Task for the signed-in
 * account. The activity given at construction is used to obtain the sign-in client.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

import com.garritor.wallpapersidtr.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInContract extends ActivityResultContract<Unit, Task<GoogleSignInAccount>> {
    public final Activity activity;

    public GoogleSignInContract(ComponentActivity activity) {
        super();
        // A null activity is rejected at construction rather than when an intent is first created.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final Task<GoogleSignInAccount> parseResult(int resultCode, Intent intent) {
        // resultCode is ignored; success or failure is read from the intent itself and surfaces
        // through the returned Task.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
        Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
        return task;
    }

    @Override
    public final Intent createIntent(Context context, Unit input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Builds options from GoogleSignInOptions.DEFAULT_SIGN_IN using a string resource. The Unit input is
        // only checked and is otherwise unused.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // An ID token is requested for the web client ID held in resources, along with email and
        // profile data.
        builder.requestIdToken(context.getString(R.string.default_web_client_id));
        builder.requestEmail();
        builder.requestProfile();
        GoogleSignInOptions options = builder.build();
        // The client is built against the stored activity, not the context passed in.
        return GoogleSignIn.getClient(this.activity, options).getSignInIntent();
    }
}
