package app.ui

import android.os.Build
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.data.WallpaperEntity
import app.model.DarkThemeConfig
import app.theme.AppTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.garritor.wallpapersidtr.MainActivity

/**
 * Which content is drawn depends on resId: 0 draws the search box, 1 the permission and settings
 * screen, anything else the favourite button. The types of context and value must match that
 * choice, or the casts below throw ClassCastException.
 */
class TopBarContent2(private val context: Any?, private val value: State<*>, private val resId: Int) {

    /**
     * Always builds the search box variant, since resId is fixed at 0.
     */
    constructor(value: State<*>, activity: MainActivity) : this(activity, value, 0)

    @Composable
    operator fun invoke() {
        drawContent()
    }

    @Composable
    fun drawContent() {
        when(resId){
            0-> SearchBox(value, context as MainActivity)
            1 -> PermissionAndSettings(value, context as MainActivity)
            else-> FavouriteButton(context as WallpaperEntity, value)
        }
    }

    @Composable
    fun SearchBox(query: State<*>, activity: MainActivity){
        // The state must hold a String. The clear icon shows only while the query is non-empty.
        if ((query.value as String).isNotEmpty()) {
            Box(modifier = Modifier.offset(x = (-10).dp)) {
                Icon(
                        Icons.Filled.Clear,
                        "Search",
                        modifier = Modifier.size(30.dp).clickable {
                            // Only the MutableState part of this cast is checked at runtime. A
                            // read-only State makes the tap do nothing.
                            @Suppress("UNCHECKED_CAST")
                            (query as? MutableState<String>)?.value = ""
                        },
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }else{
            Box(modifier = Modifier.offset(x = (-10).dp)) {
                Icon(
                        Icons.Filled.Search,
                        "Search",
                        modifier = Modifier.size(30.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }}
    }

    @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun PermissionAndSettings(uiStateState: State<*>, activity: MainActivity){
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions there is
        // nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
            // A constant key runs this once each time the screen enters composition, not on every
            // recomposition.
            LaunchedEffect(true) {
                notificationPermission.launchPermissionRequest()
            }
        }
        val darkTheme = when (val uiState = uiStateState.value as MainActivityUiState) {
            MainActivityUiState.Loading -> isSystemInDarkTheme()
            is MainActivityUiState.Success -> when (uiState.userData.darkThemeConfig) {
                DarkThemeConfig.FOLLOW_SYSTEM -> isSystemInDarkTheme()
                DarkThemeConfig.LIGHT -> false
                DarkThemeConfig.DARK -> true
            }
        }
        val searchQuery = activity.viewModel.searchQuery.collectAsState()
        val isSearchActive = activity.viewModel.isSearchActive.collectAsState()
        // Keyed on darkTheme so edge-to-edge is applied again whenever the theme choice changes.
        // Nothing needs undoing on dispose.
        DisposableEffect(darkTheme) {
            activity.enableEdgeToEdge()
            onDispose { }
        }
        val navController = rememberNavController()
        val lazyPagingItems = activity.viewModel.wallpapers.collectAsLazyPagingItems()
        val categories = activity.viewModel.categories.collectAsState()
        val favorites = activity.viewModel.favorites.collectAsState()
        // 16dp converted to whole pixels for the current density. For example, at density 2.0 this
        // is 32 px.
        val offsetPx = with(LocalDensity.current) { 16.dp.roundToPx() }
        val messageState = activity.viewModel.message.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Swiping the snackbar away dismisses it.
        val dismissState = rememberSwipeToDismissBoxState(
                confirmValueChange = { dismissValue ->
                    if (dismissValue != SwipeToDismissBoxValue.Settled) {
                        // Any swipe away from Settled dismisses the current snackbar. Returning
                        // true always accepts the new value.
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                    true
                }
        )
        // A new message restarts this effect, which cancels a snackbar still showing. A repeated
        // equal value does not show again, and null shows nothing.
        LaunchedEffect(messageState.value) {
            messageState.value?.let { snackbarHostState.showSnackbar(it.toString()) }
        }
        // rememberSaveable keeps this flag across configuration changes.
        val savedState = rememberSaveable { mutableStateOf(false) }
        val listState = rememberLazyListState()
        rememberCoroutineScope()
        // Only the remote mediator's refresh drives the indicator. With no mediator this is false.
        val isRefreshing = lazyPagingItems.loadState.mediator?.refresh is LoadState.Loading
        val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = { lazyPagingItems.refresh() }
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        AppTheme(darkTheme) {
            MainScreen(
                    navController,
                    dismissState,
                    snackbarHostState,
                    messageState,
                    savedState,
                    activity,
                    pullRefreshState,
                    categories,
                    keyboardController,
                    offsetPx,
                    listState,
                    favorites,
                    lazyPagingItems,
                    isSearchActive,
                    searchQuery
            )
        }
    }

    @Composable
    fun FavouriteButton(wallpaper: WallpaperEntity, colorState: State<*>) {
        val icon = if (wallpaper.isInFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
        // Use the stored colour when there is one, else the theme's.
        val customColor = (colorState.value as ColorInfo?)?.color?.let { Color(it) }
        Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = customColor ?: MaterialTheme.colorScheme.onSurface
        )
    }

}
