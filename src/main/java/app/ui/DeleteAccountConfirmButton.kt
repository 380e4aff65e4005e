/*
 * Renders the confirm button of a dialog in the theme's error colours. Tapping it hides the dialog
 * through the visibility state it receives, then calls the supplied deletion callback.
 */
package app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun DeleteAccountConfirmButton(
    showDeleteAccountDialog: MutableState<Boolean>,
    deleteAccount: () -> Unit,
) {
    // Keyed on both inputs so the click callback is rebuilt only when one of them changes. The
    // dialog closes before the deletion runs, so it is already gone when it takes effect.
    val onConfirm = remember(showDeleteAccountDialog, deleteAccount) {
        {
            showDeleteAccountDialog.value = false
            deleteAccount()
        }
    }
    // Only the colours differ from a default Button, which sets this destructive action apart from
    // the cancel button.
    Button(
        onClick = onConfirm,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.error,
            contentColor = MaterialTheme.colorScheme.onError,
        ),
    ) { Text(text = "Yes, Delete") }
}
