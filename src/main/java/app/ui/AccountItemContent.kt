package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.viewmodel.AccountViewModel

/**
 * Renders the account section of a lazy list. All state and callbacks come from the caller, and
 * this class only reads them or flips the shared flags.
 */
class AccountItemContent(
    private val accountState: MutableState<Boolean>,
    private val isAuthenticated: Boolean?,
    private val viewModel: AccountViewModel,
    private val onLoginClick: () -> Unit,
    private val navigator: SettingsState,
    private val onRefresh: () -> Unit,
    private val onRememberChanged: (Boolean) -> Unit,
    private val rememberMe: Boolean,
    private val context: Context,
    private val showDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        val profileViewModel: AccountViewModel = viewModel
        val onSignInAction: () -> Unit = onLoginClick
        val accountDeletionAction: SettingsState = navigator
        val signOutAction: () -> Unit = onRefresh
        val isUserLoggedIn: Boolean? = isAuthenticated
        val shouldRememberUser: Boolean = rememberMe
        val rememberMeCallback: (Boolean) -> Unit = onRememberChanged
        val appContext: Context = context
        val isDialogVisible: MutableState<Boolean> = showDialog
        val selectedAccountItem = accountState

        Column(modifier = Modifier.fillMaxWidth(1.0f), verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            themedText("Account", Modifier.padding(top = 10.dp))
            Box(modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().clip(MaterialTheme.shapes.large).background(MaterialTheme.colorScheme.primary)) {
                // Swaps the profile card when the sign-in state changes
                AnimatedContent(targetState = isUserLoggedIn, label = "isAuthenticated_content") {
                    ProfileAnimatedContent(user = profileViewModel, onSignIn = onSignInAction, inputState = accountDeletionAction, onSignOut = signOutAction)
                }
            }
            // This only sets the shared flag to true. Resetting it to false is up to whoever owns
            // accountState.
            Button(onClick = { selectedAccountItem.value = true }, modifier = Modifier.fillMaxWidth(1.0f)) {
                Text("Account Settings")
            }
            Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The new value is the negation of the rememberMe captured at construction. The
                // row shows the change only after the caller passes in the updated value.
                TextButton(onClick = { rememberMeCallback(!shouldRememberUser) }) {
                    rememberMeCheckbox(rememberMeCallback, shouldRememberUser)
                }
                TextButton(onClick = { openPrivacyPolicy(appContext) }) {
                    Text("Privacy Policy")
                }
                TextButton(onClick = { openTermsOfService(appContext) }) {
                    Text("Terms of Service")
                }
                TextButton(onClick = { contactSupport(appContext) }) {
                    Text("Contact Support")
                }
                // isUserLoggedIn is nullable, so comparing with true hides deletion both when
                // signed out and while sign-in state is still unknown (null).
                if (isUserLoggedIn == true) {
                    // Tapping here only opens the dialog through the shared flag. The deletion
                    // itself is not triggered from this screen.
                    TextButton(onClick = { isDialogVisible.value = true }) {
                        Text("Account Deletion")
                    }
                }
            }
        }
    }

}
