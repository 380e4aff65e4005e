package app.ui

import android.net.Uri
import android.text.TextUtils
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseUser

/**
 * signedIn null shows a spinner, false the sign-in prompt, true the profile; true with a null user
 * shows an empty column.
 */
@Composable
fun AnimatedContentScope.ProfileAnimatedContent(
    user: FirebaseUser?,
    onSignOut: () -> Unit,
    inputState: SettingsState,
    onSignIn: () -> Unit,
    signedIn: Boolean?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(20.dp),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = Alignment.B,
    ) {
        when (signedIn) {
            true -> {
                if (user != null) {
                    // Any FirebaseUser of another class fails this cast.
                    val currentUser = user as R4.d_2
                    val info = currentUser.b
                    val photoUrl = info.d
                    // The photo Uri is parsed once and cached on the user info
                    if (!TextUtils.isEmpty(photoUrl) && info.e == null) {
                        info.e = Uri.parse(photoUrl)
                    }
                    // With no photo URL the cached Uri stays null and the avatar receives the
                    // string "null".
                    ProfileAvatar(info.e.toString(), AvatarCallback(2))

                    Spacer(modifier = Modifier.height(32.dp))
                    // Falls back to "User" when that name field is null.
                    Text(
                        text = currentUser.b.c ?: "User",
                        color = MaterialTheme.colorScheme.b,
                        style = MaterialTheme.typography.e.copy(
                            fontSize = 18.sp,
                            letterSpacing = 0.5.sp,
                            fontWeight = FontWeight.w,
                        ),
                    )
                    // The email line is left out entirely when the field is null.
                    currentUser.b.f?.let { email ->
                        Text(text = email, color = MaterialTheme.colorScheme.b)
                    }

                    Spacer(modifier = Modifier.height(32.dp))
                    Button(
                        onClick = onSignOut,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.n,
                            contentColor = MaterialTheme.colorScheme.o,
                        ),
                    ) { Text(text = "Sign out") }
                }
            }
            false -> {
                Column(
                    modifier = Modifier.padding(vertical = 20.dp),
                    verticalArrangement = Arrangement.e,
                    horizontalAlignment = Alignment.B,
                ) {
                    Text(
                        text = "Sign in to sync favorites",
                        color = MaterialTheme.colorScheme.b,
                        style = MaterialTheme.typography.e.copy(
                            fontSize = 18.sp,
                            letterSpacing = 0.5.sp,
                            fontWeight = FontWeight.w,
                        ),
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // The button is given the settings state and the caller's sign-in callback;
                    // tapping it runs onSignIn.
                    SignInButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                        state = inputState,
                        fontSize = 20.sp,
                        onClick = onSignIn,
                    )
                }
            }
            // A null status is treated as not yet known, so only progress is shown.
            null -> CircularProgressIndicator()
        }
    }
}
