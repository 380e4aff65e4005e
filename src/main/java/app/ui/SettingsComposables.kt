/*
 * Builds the settings screen in Jetpack Compose: a lazy list holding a single account item, two
 * dialogs shown from saveable boolean flags, and a row of external link buttons below the list.
 * AccountRouteContent reads values from the activity's view model and passes them, with remembered
 * callbacks, into settingsScreenContent. settingsScreenContent owns both dialog flags and passes
 * the mutable flags down through settingsListBuilder, so the account item can open a dialog by
 * setting its flag. A theme choice goes back to the caller as an index from themeSelector, and the
 * account deletion callback is handed only to the delete dialog's confirm button.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garritor.wallpapersidtr.MainActivity
import com.garritor.wallpapersidtr.R
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseUser

object SettingsComposables {
    val noWindowInsets = WindowInsets(0, 0, 0, 0)
    /**
     * Packed ARGB ints from android.graphics.Color: alpha 230 of 255 makes the white about 90%
     * opaque, and alpha 128 makes the near-black grey (27, 27, 27) about 50% opaque.
     */
    val overlayLightColor = Color.argb(230, 255, 255, 255)
    val overlayDarkColor = Color.argb(128, 27, 27, 27)

    /**
     * Stateless apart from the two dialog flags: every other value comes in as a parameter, and
     * every change goes out through a callback.
     */
    @Composable
    fun settingsScreenContent(
        isEnabled: Boolean,
        onEnabledChange: (Boolean) -> Unit,
        selectedTheme: Int,
        onThemeSelected: (Int) -> Unit,
        isAuthenticated: Boolean?,
        user: FirebaseUser?,
        modifier: Modifier = Modifier,
        state: SettingsState,
        onSignIn: () -> Unit,
        onLogOut: () -> Unit,
        onDeleteConfirmed: () -> Unit
    ) {
        val context: Context = LocalContext.current
        // rememberSaveable keeps a dialog open across configuration changes such as rotation,
        // which plain remember would lose.
        val themeDialogState = rememberSaveable { mutableStateOf(false) }
        val deleteDialogState = rememberSaveable { mutableStateOf(false) }

        // Dismissing the dialog, by the back gesture or a tap outside it, only clears the flag,
        // and onDeleteConfirmed is not called.
        if (deleteDialogState.value) {
            AlertDialog(
                onDismissRequest = { deleteDialogState.value = false },
                confirmButton = { DeleteAccountConfirmButton(deleteDialogState, onDeleteConfirmed) },
                dismissButton = { DeleteAccountDismissButton(deleteDialogState) },
                title = { Text("Account Deletion Request") },
                text = {
                    Text("Do you really want to delete all data? This action will remove all your favourites, and user data permanently and cannot be undone.")
                }
            )
        }
        // This dialog has empty buttons, icon and title, so it closes only through
        // onDismissRequest. Picking an option calls onThemeSelected but leaves the flag set, so
        // the dialog stays open.
        if (themeDialogState.value) {
            AlertDialog(
                onDismissRequest = { themeDialogState.value = false },
                confirmButton = {},
                dismissButton = {},
                icon = {},
                title = {},
                text = {
                    themeSelector(
                        selectedIndex = selectedTheme,
                        onOptionSelected = onThemeSelected
                    )
                }
            )
        }

        // The caller's modifier goes to the LazyColumn, not to this outer Column.
        Column(modifier = Modifier) {
            // Inside the Column, weight(1f) gives the list all the height the link row does not
            // use, which keeps the row at the bottom.
            LazyColumn(
                modifier = modifier
                .fillMaxSize()
                .padding(16.dp)
                .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // The MutableState objects themselves are passed, not their values, so the account
                // item can write true into them.
                settingsListBuilder(
                    context = context,
                    isEnabled = isEnabled,
                    onEnabledChange = onEnabledChange,
                    isAuthenticated = isAuthenticated,
                    user = user,
                    settingsState = state,
                    onSignIn = onSignIn,
                    onLogOut = onLogOut,
                    showThemeDialog = themeDialogState,
                    showDeleteAccountDialog = deleteDialogState
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each pair is a drawable resource for the icon and the URL that tapping the icon
                // opens.
                val links = arrayOf(
                    Pair(R.drawable.youtube_logo, "https://youtube.example/@example-channel"),
                    Pair(R.drawable.x_logo, "https://x.example/example-channel"),
                    Pair(R.drawable.instagram_logo, "https://www.instagram.example/example-channel")
                )
                // The index only decides where spacers go. With three links, lastIndex is 2, so
                // spacers follow indices 0 and 1, giving two 20dp gaps and no trailing gap.
                links.forEachIndexed { index, link ->
                    IconButton(
                        onClick = {
                            // A device with no browser leaves the tap without effect.
                            runCatching {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(link.second))
                                )
                            }
                        }
                    ) {
                        // The content description is null, so screen readers get no label for
                        // these icons.
                        Icon(painterResource(link.first), null, tint = MaterialTheme.colorScheme.primary)
                    }
                    if (index < links.lastIndex) {
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                }
            }
        }
    }

    /**
     * Uses the theme's headlineMedium style with the size forced to 32sp and the weight forced to
     * bold.
     */
    @Composable
    fun themedText(
        text: String,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text,
            modifier = modifier,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    /**
     * Emits the chosen option's index: 0 for Light, 1 for Dark and 2 for System. A selectedIndex
     * outside 0..2 shows every radio button unselected.
     */
    @Composable
    fun themeSelector(
        selectedIndex: Int,
        onOptionSelected: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val options = listOf("Light", "Dark", "System")
        // selectableGroup and Role.RadioButton let accessibility services treat the rows as one
        // single-choice group. The caller's modifier is applied after the 10dp top padding.
        Column(
            modifier = Modifier
            .selectableGroup()
            .padding(top = 10.dp)
            .then(modifier),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            options.forEachIndexed { index, label ->
                Row(
                    modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = index == selectedIndex,
                        enabled = true,
                        role = Role.RadioButton,
                        onClick = { onOptionSelected(index) }
                    ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the whole row takes the click and the radio button does
                    // not get its own separate click target.
                    RadioButton(
                        selected = index == selectedIndex,
                        onClick = null
                    )
                    Column {
                        Text(
                            text = label,
                            fontSize = 20.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Both branches give a clickable 100dp circle: the placeholder icon, tinted onPrimary, when
     * url is null, and the image loaded from url otherwise.
     */
    @Composable
    fun avatarImage(
        url: String?,
        onClick: () -> Unit
    ) {
        if (url == null) {
            Image(
                imageVector = AvatarPlaceholder,
                contentDescription = AvatarPlaceholder.name,
                modifier = Modifier
                .size(100.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )
        } else {
            AvatarNetworkImage(
                url = url,
                modifier = Modifier
                .size(100.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
            )
        }
    }

    /** The settings list's one item: the account card and its buttons. */
    fun LazyListScope.settingsListBuilder(
        context: Context,
        isEnabled: Boolean,
        onEnabledChange: (Boolean) -> Unit,
        isAuthenticated: Boolean?,
        user: FirebaseUser?,
        settingsState: SettingsState,
        onSignIn: () -> Unit,
        onLogOut: () -> Unit,
        showThemeDialog: MutableState<Boolean>,
        showDeleteAccountDialog: MutableState<Boolean>
    ) {
        // All captured values are handed on in the exact order AccountItemContent expects.
        item {
            // The call returns something that is then invoked with this item's LazyItemScope, the
            // receiver inside item.
            AccountItemContent(showThemeDialog, isAuthenticated, user, onLogOut, settingsState, onSignIn,
                onEnabledChange, isEnabled, context, showDeleteAccountDialog)(this)
        }
    }

    /**
     * The Material AccountCircle icon. Its name also serves as the placeholder's content
     * description.
     */
    val AvatarPlaceholder = Icons.Filled.AccountCircle

    @Composable
    fun AvatarNetworkImage(url: String, modifier: Modifier) {
        // Coil loads the URL asynchronously. The image has no content description.
        AsyncImage(url, contentDescription = null, modifier = modifier)
    }
}

/**
 * The "account" route: the settings screen, with callbacks to the activity's view model and its
 * sign-in launcher.
 */
@Composable
fun AccountRouteContent(
    activity: MainActivity,
    modifier: Modifier,
    checkedState: State<Boolean>,
    homeState: State<HomeState>,
    selectedIndexState: State<Int>
) {
    // Both the callbacks and the current user are read through this view model.
    val viewModel = activity.viewModel
    // Each callback is remembered and only recreated when its receiver changes.
    val onFitChange = remember(viewModel) { ViewModelActionRef(viewModel, 0) }
    // Each ref is built from the view model and an index. The pairs (ViewModelActionRef, 0) and
    // (ViewModelActionRef, 1) give two separate callbacks, and so do the two AccountActionRef
    // pairs.
    val onLogOut = remember(viewModel) { AccountActionRef(viewModel, 0) }
    val onThemeSelected = remember(viewModel) { ViewModelActionRef(viewModel, 1) }
    val onDeleteAccount = remember(viewModel) { AccountActionRef(viewModel, 1) }
    // Keyed on the activity rather than the view model, so a new view model alone does not
    // recreate it.
    val onSignIn = remember(activity) { { activity.resultHandler.resultLauncher.launch(Unit) } }
    // The value-taking callbacks are wrapped in new lambdas on each recomposition, but those
    // lambdas only forward to the remembered refs. currentUser is read as a plain property at
    // composition, not observed as Compose state, so a change to it shows only when something else
    // recomposes this function.
    SettingsComposables.settingsScreenContent(
        checkedState.value,
        { onFitChange(it) },
        selectedIndexState.value,
        { onThemeSelected(it) },
        homeState.value.isAuthenticated,
        viewModel.firebaseAuth.currentUser,
        modifier,
        viewModel.loginState.value,
        onSignIn,
        onLogOut,
        onDeleteAccount
    )
}
