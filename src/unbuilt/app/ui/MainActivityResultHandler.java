/*
 * Callback for MainActivity whose branch is chosen by kind. Kind 0 treats the argument as an error
 * object: it calls the logger, shows a long toast with the status field and resets the account
 * view model's uiState to NoneState. Any other kind, such as 1 or 5, treats the argument as an id
 * token String and passes a SignInContinuation for it to x7.b_2.G0. A wrong argument type fails at
 * the cast.
 */
package app.ui;

import android.widget.Toast;

import com.garritor.wallpapersidtr.MainActivity;

public final class MainActivityResultHandler implements U7.c_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        G7.E_2 obj2 = G7.E_2.a;
        int kind = this.kind;
        MainActivity mainActivity2 = activity;

        switch (kind) {
            case 0:
                com.google.android.gms.common.api.j_2 error = (com.google.android.gms.common.api.j_2) obj;
                int stability = MainActivity.STABILITY;
                x7.b_2.D(mainActivity2, "this$0");
                x7.b_2.D(error, "it");

                C8.a_2 logger = C8.b_2.a;
                error.toString();

                Object[] args = new Object[0];
                logger.getClass();
                C8.a_2.c(args);

                Toast.makeText(
                        mainActivity2,
                        "Something went wrong, Code: " + error.getStatus().a,
                        Toast.LENGTH_LONG
                ).show();

                AccountViewModel viewModel = mainActivity2.getAccountViewModel();
                NoneState state = NoneState.INSTANCE;
                // Runs after the toast and sets the shared NoneState singleton, so every error
                // leaves uiState the same.
                viewModel.uiState.setValue(state);

                return obj2;

            default:
                String idToken = (String) obj;
                int stability2 = MainActivity.STABILITY;
                x7.b_2.D(mainActivity2, "this$0");
                x7.b_2.D(idToken, "it");

                AccountViewModel accountVM = mainActivity2.getAccountViewModel();
                // The fourth argument is a new SignInContinuation holding the view model and
                // token. Its third argument is null, and the call also gets d2.Z_2.f(accountVM)
                // and the flag value 3.
                x7.b_2.G0(
                        d2.Z_2.f(accountVM),
                        null,
                        null,
                        new SignInContinuation(accountVM, idToken, null),
                        3
                );

                return obj2;
        }
    }
}
