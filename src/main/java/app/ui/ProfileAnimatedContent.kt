/*
 * Draws the account section and the Google sign-in button. ProfileAnimatedContent picks one of
 * three layouts from signedIn: true shows the profile with a sign-out button, false shows a prompt
 * with SignInButton, and null shows a spinner. SignInButton takes its colours from the theme and
 * its content from the SettingsState it is given, so the caller's state decides whether the button
 * shows a label, progress or a result. Clicks only call the onSignIn and onSignOut callbacks;
 * nothing here changes any state itself.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseUser

/**
 * As an extension on AnimatedContentScope, this can only be called inside an AnimatedContent
 * content lambda, though the body uses none of that scope's members.
 */
@Composable
fun AnimatedContentScope.ProfileAnimatedContent(
    user: FirebaseUser?,
    onSignOut: () -> Unit,
    signInState: SettingsState,
    onSignIn: () -> Unit,
    signedIn: Boolean?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // signedIn and user are checked separately, so signedIn true with a null user renders an
        // empty column.
        when (signedIn) {
            true -> {
                if (user != null) {
                    // With no photo URL the avatar receives the string "null".
                    SettingsComposables.avatarImage(user.photoUrl.toString(), {})

                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        text = user.displayName ?: "User",
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 18.sp,
                            letterSpacing = 0.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                    // When the account has no email, the second line is left out entirely rather
                    // than shown as an empty Text.
                    user.email?.let { email ->
                        Text(text = email, color = MaterialTheme.colorScheme.onPrimary)
                    }

                    Spacer(modifier = Modifier.height(32.dp))
                    // Sign out uses the background and onBackground colours instead of the default
                    // button colours.
                    Button(
                        onClick = onSignOut,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.background,
                            contentColor = MaterialTheme.colorScheme.onBackground,
                        ),
                    ) { Text(text = "Sign out") }
                }
            }
            false -> {
                Column(
                    modifier = Modifier.padding(vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Sign in to sync favorites",
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 18.sp,
                            letterSpacing = 0.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // signInState is passed through unchanged, so the caller's state alone decides
                    // what the button shows.
                    SignInButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                        state = signInState,
                        onClick = onSignIn,
                    )
                }
            }
            // While signedIn is null, only a spinner is shown and neither callback can be reached.
            null -> CircularProgressIndicator()
        }
    }
}

/**
 * The Google sign-in button. What it shows depends on the sign-in state: an icon and text for
 * None, a progress indicator for Loading, and a label for Success or Error.
 */
@Composable
fun SignInButton(
    modifier: Modifier,
    state: SettingsState,
    theme: AppTheme = LightTheme.INSTANCE,
    text: String = "Sign in with Google",
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The theme is matched against the DarkTheme and NeutralTheme singletons; any other theme,
    // including the LightTheme default, gets a white container.
    val (containerColor, contentColor) = when (theme) {
        DarkTheme.INSTANCE -> Color(0xFF131314) to Color.White
        NeutralTheme.INSTANCE -> Color(0xFFF2F2F2) to Color(0xFF1F1F1F)
        else -> Color.White to Color(0xFF1F1F1F)
    }
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Each state has its own branch; a state other than the four known ones throws.
            when (state) {
                // The label colour is the color argument unless it is Unspecified; with the
                // default Color.Unspecified, takeOrElse falls back to contentColor.
                NoneState.INSTANCE -> {
                    Icon(Icons.Filled.AccountCircle, contentDescription = null)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = text,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineMedium.copy(color = color.takeOrElse { contentColor }, fontWeight = FontWeight.SemiBold),
                    )
                }
                // The spinner replaces the label, but onClick stays wired, so clicks while loading
                // still reach the caller.
                SignInLoadingState.INSTANCE -> CircularProgressIndicator(Modifier.size(20.dp), contentColor, 2.dp)
                // Success and Error show fixed labels in contentColor and ignore the text and
                // color arguments.
                SignInSuccessState.INSTANCE -> Text("Success", color = contentColor)
                is ErrorState -> Text("Error", color = contentColor)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
