/*
 * The single activity. It routes Google sign-in results into the view model, follows the saved
 * theme and sets the Compose content. The theme state starts as LoadingState until
 * collectUiStateWhileStarted replaces it.
 */
package com.garritor.wallpapersidtr

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.AccountViewModel
import app.ui.InjectedActivity
import app.ui.LoadingState
import app.ui.NoneState
import app.ui.signInAndNotify
import app.ui.SignInResultObserver
import app.ui.AppContent
import app.ui.UiState
import app.ui.collectUiStateWhileStarted
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : InjectedActivity() {
    val viewModel: AccountViewModel by viewModels()
    lateinit var resultHandler: SignInResultObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sign-in listener reports errors first and the ID token second.
        resultHandler = SignInResultObserver(this, { error ->
            Timber.e(error as Throwable)
            // The cast assumes every reported error is an ApiException; any other type throws
            // ClassCastException here.
            Toast.makeText(this, "Something went wrong, Code: " + (error as ApiException).statusCode, Toast.LENGTH_LONG).show()
            // Returns the button to its idle state so the user can try again.
            viewModel.loginState.value = NoneState.INSTANCE
        }, { token ->
            viewModel.viewModelScope.launch { signInAndNotify(viewModel, token as String) }
        })
        // Added before STARTED, as registering the launcher requires.
        lifecycle.addObserver(resultHandler)
        // The saved theme, followed while the activity is started.
        val uiState = mutableStateOf<UiState>(LoadingState.INSTANCE)
        lifecycleScope.launch { collectUiStateWhileStarted(this@MainActivity, uiState) }
        setContent { AppContent(this, uiState, 1)() }
    }
}
