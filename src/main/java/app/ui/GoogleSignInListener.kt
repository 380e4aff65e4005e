/*
 * Passes a Google sign-in activity result to a SignInResultObserver. The callback hands the task
 * to handleGoogleSignInResult. That function drops a cancelled flow silently, sends other failures
 * to onSignInError, and passes an ID token to onSignInToken.
 */
package app.ui

import androidx.activity.result.ActivityResultCallback
import logging.AppLogger
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

class GoogleSignInListener(
    val owner: SignInResultObserver,
) : ActivityResultCallback<Task<GoogleSignInAccount>> {
    override fun onActivityResult(task: Task<GoogleSignInAccount>) {
        owner.handleGoogleSignInResult(task)
    }
}

private fun SignInResultObserver.handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
    val error = task.exception
    val result = this.onSignInError
    if (error != null) {
        // The cast assumes every task failure is an ApiException.
        val statusCode = (error as ApiException).statusCode
        // 12501: the user cancelled the sign-in flow
        if (statusCode == 12501) return
        AppLogger.d(error.toString())
        // The return stops the success path from reading task.result on a failed task.
        result.invoke(error)
        return
    }
    val account: GoogleSignInAccount? = task.result
    val token = account?.idToken
    // A token goes to onSignInToken; a null account or null token is reported through
    // onSignInError as an ApiException.
    if (token != null) {
        onSignInToken.invoke(token)
    } else {
        result.invoke(ApiException(Status.RESULT_INTERNAL_ERROR))
    }
}
