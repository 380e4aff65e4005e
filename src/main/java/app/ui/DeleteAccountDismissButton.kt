/*
 * Cancel button of a dialog. It only sets the visibility state it receives to false, so the dialog
 * closes and nothing else runs.
 */
package app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun DeleteAccountDismissButton(dialogVisibility: MutableState<Boolean>) {
    // Remembered per state object, so the button keeps the same onClick across recompositions.
    val dismissAction = remember(dialogVisibility) { { dialogVisibility.value = false } }
    Button(onClick = dismissAction) {
        Text(text = "No, Cancel")
    }
}
