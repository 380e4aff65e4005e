package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.SettingsComposables.themedText
import com.google.firebase.auth.FirebaseUser

/**
 * Renders the account section of a lazy list. All state and callbacks come from the caller, and
 * this class only reads them or flips the shared flags.
 */
class AccountItemContent(
    private val showThemeDialog: MutableState<Boolean>,
    private val isAuthenticated: Boolean?,
    private val user: FirebaseUser?,
    private val onLogOutClick: () -> Unit,
    private val signInState: SettingsState,
    private val onSignInClick: () -> Unit,
    private val onFitChange: (Boolean) -> Unit,
    private val fitToCenter: Boolean,
    private val context: Context,
    private val showDeleteAccountDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth(1.0f), verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            themedText("Account", Modifier.padding(top = 10.dp))
            Box(modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().clip(MaterialTheme.shapes.large).background(MaterialTheme.colorScheme.primary)) {
                // Swaps the profile card when the sign-in state changes
                AnimatedContent(targetState = isAuthenticated, label = "isAuthenticated_content") {
                    ProfileAnimatedContent(user = user, onSignIn = onSignInClick, signInState = signInState, onSignOut = onLogOutClick, signedIn = it)
                }
            }
            // This only sets the shared flag to true. Resetting it to false is up to whoever owns
            // showThemeDialog.
            Button(onClick = { showThemeDialog.value = true }, modifier = Modifier.fillMaxWidth(1.0f)) {
                Text("Account Settings")
            }
            Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The new value is the negation of the fitToCenter captured at construction. The
                // row shows the change only after the caller passes in the updated value.
                TextButton(onClick = { onFitChange(!fitToCenter) }) {
                    FitToCenterSwitch(onFitChange, fitToCenter)
                }
                TextButton(onClick = {
                    // The store page of this app; a device with no store or browser does nothing.
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                    }
                }) {
                    Icon(Icons.Filled.Star, contentDescription = "Rate Us")
                    Spacer(modifier = Modifier.width(10.dp))
                    Text("Rate Us")
                }
                TextButton(onClick = { openPrivacyPolicy(context) }) {
                    PrivacyPolicyButton()
                }
                TextButton(onClick = { openTermsOfService(context) }) {
                    Text("Terms of Service")
                }
                TextButton(onClick = { contactSupport(context) }) {
                    Icon(Icons.Filled.Email, contentDescription = "Support Email")
                    Spacer(modifier = Modifier.width(10.dp))
                    Text("Support Email")
                }
                // isAuthenticated is nullable, so comparing with true hides deletion both when
                // signed out and while sign-in state is still unknown (null).
                if (isAuthenticated == true) {
                    // Tapping here only opens the dialog through the shared flag. The deletion
                    // itself is not triggered from this screen.
                    TextButton(onClick = { showDeleteAccountDialog.value = true }) {
                        Icon(Icons.Filled.Delete, contentDescription = "Delete Account", tint = MaterialTheme.colorScheme.error)
                        Spacer(modifier = Modifier.width(10.dp))
                        Text("Delete My Account", color = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
    }

}

/** The fit-to-center row: its label and a switch showing the current value. */
@Composable
fun FitToCenterSwitch(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        Text("Fit wallpaper to center")
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// The addresses below open in the browser or mail app; a device without one does nothing.
fun openPrivacyPolicy(context: Context) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/privacy"))) }
}

fun openTermsOfService(context: Context) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/terms"))) }
}

fun contactSupport(context: Context) {
    runCatching { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"))) }
}
