/*
 * Builds the app's top-level Compose UI and three small pieces drawn inside it.
 * PermissionAndSettings, reached with kind 1, asks for the notification permission and works out
 * dark mode from the view model's UiState. It also styles the system bars, collects the view
 * model's flows into Compose state and creates the shared controllers, then hands all of them to
 * MainScreen inside AppTheme. MainScreen lays out the bottom bar, a swipe-dismissable snackbar and
 * the NavHost, whose home, favourites, account and detail routes read that same state. The
 * search-field icon (kind 0) and the favourite icon (other kinds) come from the same class, which
 * casts its Any? context to what each needs.
 */
package app.ui

import android.graphics.Color.TRANSPARENT
import android.os.Build
import androidx.activity.SystemBarStyle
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.navigation.compose.rememberNavController
import app.data.WallpaperEntity
import app.edits.PaperDetailScreen
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.paging.compose.LazyPagingItems
import app.data.CategoryEntity
import app.favorites.FavouritesScreen
import com.garritor.wallpapersidtr.util.UiEvent
import navigation.DetailScreen
import navigation.Screen
import app.model.DarkThemeConfig
import app.theme.AppTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.garritor.wallpapersidtr.MainActivity

/**
 * Which content is drawn depends on kind: 0 draws the search box, 1 the permission and settings
 * screen, anything else the favourite button. The types of context and value must match that
 * choice, or the casts below throw ClassCastException.
 */
class AppContent(private val context: Any?, private val value: State<*>, private val kind: Int) {

    /**
     * Always builds the search box variant, since kind is fixed at 0.
     */
    constructor(value: State<*>, activity: MainActivity) : this(activity, value, 0)

    /**
     * Lets callers draw the content by calling the instance itself, as in AppContent(text,
     * activity)(), without naming drawContent.
     */
    @Composable
    operator fun invoke() {
        drawContent()
    }

    @Composable
    fun drawContent() {
        when(kind){
            0-> SearchBox(value, context as MainActivity)
            1 -> PermissionAndSettings(value, context as MainActivity)
            else-> FavouriteButton(context as WallpaperEntity, value)
        }
    }

    /**
     * Trailing icon of the search field; the query state's text picks between a clear action and a
     * plain search icon. For example, with "cats" typed the clear icon appears. Tapping it empties
     * both the field and the view model's query, and the next recomposition shows the search icon.
     */
    @Composable
    fun SearchBox(query: State<*>, activity: MainActivity){
        // The state must hold a String. The clear icon shows only while the query is non-empty.
        if ((query.value as String).isNotEmpty()) {
            // Both branches use the same 10dp leftward offset and 30dp size, so swapping the icons
            // does not move them.
            Box(modifier = Modifier.offset(x = (-10).dp)) {
                Icon(
                        Icons.Filled.Clear,
                        "Search",
                        modifier = Modifier.size(30.dp).clickable {
                            // Only the MutableState part of this cast is checked at runtime. A
                            // read-only State makes the tap do nothing.
                            @Suppress("UNCHECKED_CAST")
                            (query as? MutableState<String>)?.value = ""
                            // The view model's search query is reset along with the field text,
                            // without waiting for the keyboard's search action.
                            activity.viewModel.setSearchQuery("")
                        },
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }
        }else{
            // This icon takes no clicks; a search starts from the keyboard action of the field
            // that hosts it.
            Box(modifier = Modifier.offset(x = (-10).dp)) {
                Icon(
                        Icons.Filled.Search,
                        "Search",
                        modifier = Modifier.size(30.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                )
            }}
    }

    /**
     * Root composable of the app. Everything the screens share is created or collected here once,
     * above the NavHost, so each value lives as long as this composable and survives moves between
     * routes.
     */
    @OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun PermissionAndSettings(uiStateState: State<*>, activity: MainActivity){
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions there is
        // nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission state is remembered across recompositions and reflects the current
            // grant status.
            val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
            // A constant key runs this once each time the screen enters composition, not on every
            // recomposition.
            LaunchedEffect(true) {
                // The grant result is not read anywhere in this composable.
                notificationPermission.launchPermissionRequest()
            }
        }
        // The state must hold a UiState or the cast throws. Only a SuccessState carries the user's
        // choice, and any other state follows the system. For example, a SuccessState with DARK
        // gives true even when the system is light.
        val darkTheme = when (val uiState = uiStateState.value as UiState) {
            is SuccessState -> when (uiState.userData.darkThemeConfig) {
                DarkThemeConfig.FOLLOW_SYSTEM -> isSystemInDarkTheme()
                DarkThemeConfig.LIGHT -> false
                DarkThemeConfig.DARK -> true
            }
            else -> isSystemInDarkTheme()
        }
        // collectAsState with no initial value applies only to StateFlow, so these start from the
        // flow's current value. Both are passed on only to the account route.
        val currentTheme = activity.viewModel.currentTheme.collectAsState()
        val fitWallpaperToScreen = activity.viewModel.fitWallpaperToScreen.collectAsState()
        // Keyed on darkTheme so edge-to-edge is applied again whenever the theme choice changes.
        // Nothing needs undoing on dispose.
        DisposableEffect(darkTheme) {
            // The status bar is fully transparent and the navigation bar uses the overlay colours.
            // Returning darkTheme from the detection lambda makes the bar icons follow the app's
            // theme rather than the system's.
            activity.enableEdgeToEdge(
                    SystemBarStyle.auto(TRANSPARENT, TRANSPARENT) { darkTheme },
                    SystemBarStyle.auto(SettingsComposables.overlayLightColor, SettingsComposables.overlayDarkColor) { darkTheme }
            )
            onDispose { }
        }
        // One controller is shared by the bottom bar and the NavHost, so the bar's selection
        // tracks the host's back stack.
        val navController = rememberNavController()
        // The same paging items feed the home grid and the isRefreshing check below.
        val lazyPagingItems = activity.viewModel.wallpapers.collectAsLazyPagingItems()
        val categories = activity.viewModel.categories.collectAsState()
        // The home route reads this HomeState for its search text and category row, and the
        // account route receives it too.
        val state = activity.viewModel.state.collectAsState()
        // 16dp converted to whole pixels for the current density. For example, at density 2.0 this
        // is 32 px.
        val offsetPx = with(LocalDensity.current) { 16.dp.roundToPx() }
        // Holds the latest UiEvent, which the effect below shows.
        val messageState = activity.viewModel.message.collectAsState()
        // remember keeps one host for the lifetime of this composable, so the effect, the swipe
        // handler and the scaffold all act on the same snackbar.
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
        // equal value does not show again, and None shows nothing.
        LaunchedEffect(messageState.value) {
            // A swipe leaves the box dismissed; each new message brings it back first.
            dismissState.snapTo(SwipeToDismissBoxValue.Settled)
            showUiEvent(snackbarHostState, activity, messageState)
        }
        // rememberSaveable keeps the current category across configuration changes.
        val currentCategory = rememberSaveable { mutableStateOf("Recent") }
        // Remembered here rather than inside the home route, so the category row keeps its scroll
        // position after a visit to another route.
        val listState = rememberLazyListState()
        // Only the remote mediator's refresh drives the indicator. With no mediator this is false.
        val isRefreshing = lazyPagingItems.loadState.mediator?.refresh is LoadState.Loading
        // onRefresh reloads the view model's data and then refreshes the paging items. The
        // indicator stays on while isRefreshing is true.
        val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = { activity.viewModel.refresh(); lazyPagingItems.refresh() }
        )
        // Null when no software keyboard controller is available; the search action then skips
        // hiding it.
        val keyboardController = LocalSoftwareKeyboardController.current
        // This is the imported app.theme.AppTheme composable. In Kotlin an explicit import takes
        // precedence over the app.ui.AppTheme interface in this package.
        AppTheme(darkTheme) {
            // Everything MainScreen and its routes share is passed in from here; MainScreen itself
            // only derives the bar's selection and click lambdas.
            MainScreen(
                    navController,
                    dismissState,
                    snackbarHostState,
                    messageState,
                    currentCategory,
                    activity,
                    pullRefreshState,
                    state,
                    keyboardController,
                    offsetPx,
                    listState,
                    categories,
                    lazyPagingItems,
                    fitWallpaperToScreen,
                    currentTheme
            )
        }
    }

    /**
     * Icon for a wallpaper's favourite status, filled when isInFavourite is true and outlined
     * otherwise. The state must hold a ColorInfo or null. For example, both ColorInfo(null) and a
     * null value fall back to onSurface.
     */
    @Composable
    fun FavouriteButton(wallpaper: WallpaperEntity, colorState: State<*>) {
        val icon = if (wallpaper.isInFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
        // Use the stored colour when there is one, else the theme's.
        val customColor = (colorState.value as ColorInfo?)?.color?.let { Color(it) }
        // With no content description, accessibility services treat the icon as decorative.
        Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = customColor ?: MaterialTheme.colorScheme.onSurface
        )
    }

}

/**
 * The main screen: a bottom bar of the top-level routes, a snackbar that a swipe dismisses, and
 * the navigation graph, which starts at "home".
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
        navController: NavHostController,
        dismissState: SwipeToDismissBoxState,
        snackbarHostState: SnackbarHostState,
        messageState: State<UiEvent>,
        currentCategory: MutableState<String>,
        activity: MainActivity,
        refreshState: PullRefreshState,
        state: State<HomeState>,
        keyboardController: SoftwareKeyboardController?,
        offsetPx: Int,
        categoryListState: LazyListState,
        categories: State<List<CategoryEntity>>,
        paginatedResult: LazyPagingItems<WallpaperEntity>,
        fitWallpaperToScreen: State<Boolean>,
        currentTheme: State<Int>
) {
    // The scaffold takes its insets from SettingsComposables.noWindowInsets. The status bar inset
    // is added per route through statusBarModifier instead.
    Scaffold(
            Modifier.fillMaxSize(),
            bottomBar = {
                val destination = navController.currentBackStackEntryAsState().value?.destination
                NavigationBar {
                    // One item per entry of Screen.items, in that list's order.
                    Screen.items.forEach { screen ->
                        // selected when the destination or one of its parents has this screen's route
                        val selected = destination?.hierarchy?.any { it.route == screen.route } == true
                        // Keyed on the controller and the screen, so each item keeps one click
                        // lambda across recompositions instead of getting a new one every time.
                        val onClick = remember(navController, screen) {
                            {
                                navController.navigate(screen.route) {
                                    // Popping to the graph's start destination with saveState, then
                                    // restoreState and launchSingleTop, keeps one copy of each top-level
                                    // screen and brings back its saved stack when reselected.
                                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                    restoreState = true
                                    launchSingleTop = true
                                }
                            }
                        }
                        // Entries whose icon is null show only their label.
                        NavigationBarItem(
                                selected,
                                onClick,
                                icon = { screen.icon?.let { Icon(it, contentDescription = null) } },
                                label = { Text(screen.label) }
                        )
                    }
                }
            },
            snackbarHost = {
                // Full width even with no snackbar: a zero width would put every swipe anchor at
                // 0, and the state would settle as dismissed before any swipe.
                SwipeToDismissBox(dismissState, backgroundContent = {}, Modifier.fillMaxWidth()) {
                    // Each snackbar is drawn by MessageTextComposable, which also receives the
                    // current message state.
                    SnackbarHost(snackbarHostState) { MessageTextComposable(it, messageState) }
                }
            },
            contentWindowInsets = SettingsComposables.noWindowInsets
    ) { padding ->
        // statusBarModifier goes into the graph and the padding onto the host. The scaffold
        // padding is therefore applied only on the host.
        val statusBarModifier = Modifier.fillMaxSize().padding(WindowInsets.statusBars.asPaddingValues())
        // Starts at "home"; the scaffold padding keeps route content clear of the bottom bar.
        NavHost(navController, "home", Modifier.padding(padding)) {
            // Keep these literal routes equal to each Screen's route; the navigation bar marks
            // items selected by comparing routes.
            composable("home") {
                // Home receives the controller so that grid taps can open the detail route.
                HomeRouteContent(currentCategory, activity, refreshState, statusBarModifier, state, keyboardController,
                        offsetPx, categoryListState, categories, paginatedResult, navController)
            }
            composable("favourites") {
                // A tapped id replaces the {id} placeholder in DetailScreen.route, the same way
                // the home grid builds its detail route.
                FavouritesScreen(snackbarHostState, statusBarModifier, onClick = { id ->
                    navController.navigate(DetailScreen.route.replace("{id}", id))
                })
            }
            // Account also receives state, so home and account read the same state object.
            composable("account") {
                AccountRouteContent(activity, statusBarModifier, fitWallpaperToScreen, state, currentTheme)
            }
            // Registered under the route pattern itself, so the NavBackStackEntry passed on
            // carries the {id} argument. Unlike the other routes it gets no statusBarModifier.
            composable(DetailScreen.route) { PaperDetailScreen(it, activity) }
        }
    }
}
