package app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun SignInContent(
    launcher: MutableState<Any?>,
    signInError: () -> Unit,
) {
    // Keyed on both inputs so the click callback is rebuilt only when launcher or signInError
    // changes; selector 1 picks its behaviour.
    val onSignInPressed = remember(launcher, signInError) {
        MultiActionCallback(1, signInError, launcher)
    }
    Button(
        onClick = onSignInPressed,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.w,
            contentColor = MaterialTheme.colorScheme.x,
        ),
    ) { Text(text = "Sign in") }
}
