/*
 * Backs the main screen. Stored settings become StateFlows. The search text, chosen category and
 * sign-in state combine into one HomeState, which maps to a search whose paged list is cached in
 * viewModelScope; flatMapLatest drops the previous list when the search changes. UI actions launch
 * in viewModelScope and hand the view model itself to helper functions that save settings, sign
 * out, delete the account or watch favourite work.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkManager
import app.data.CategoryEntity
import app.data.UserSessionRepository
import app.data.WallpaperEntity
import app.data.WallpaperRepository
import app.model.DarkThemeConfig
import app.model.UserData
import app.remote.SearchQuery
import app.work.favourites.PostFavouriteEnqueuer
import auth.AuthService
import com.garritor.wallpapersidtr.util.UiEvent
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The main screen's view model (also written MainViewModel): theme, messages, home grid, account. */
@OptIn(ExperimentalCoroutinesApi::class)
class AccountViewModel(
    val wallpaperRepository: WallpaperRepository,
    val postFavouriteEnqueuer: PostFavouriteEnqueuer,
    val workManager: WorkManager,
    val authService: AuthService,
    val userSessionRepository: UserSessionRepository,
    val firebaseAuth: FirebaseAuth,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // Loading until the stored theme is read; the UI follows the system meanwhile.
    val uiState: StateFlow<UiState> = userSessionRepository.darkThemeConfig
        .map { SuccessState(UserData(it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LoadingState.INSTANCE)

    // The sign-in button's state.
    val loginState = mutableStateOf<SettingsState>(NoneState.INSTANCE)

    // Errors show as a snackbar, successes as a toast; an equal message in a row shows once.
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.None)
    /**
     * Collectors read this read-only view; events are written through uiEvents.
     */
    val message: StateFlow<UiEvent> = uiEvents.asStateFlow()

    /**
     * WhileSubscribed(5_000) keeps reading DataStore for five seconds after the last collector
     * leaves, so a collector returning within that time, as across a configuration change, does
     * not restart it.
     */
    val fitWallpaperToScreen: StateFlow<Boolean> =
        userSessionRepository.fitWallpaperToScreen.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    // The theme's index in the theme selector.
    val currentTheme: StateFlow<Int> = userSessionRepository.darkThemeConfig
        .map { it.ordinal }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DarkThemeConfig.FOLLOW_SYSTEM.ordinal)

    val searchQuery = MutableStateFlow("")
    val category = MutableStateFlow<String?>(null)

    /**
     * Eagerly collects from creation, so wallpapers always has a current state; signedIn is null
     * until the session flow first emits.
     */
    val state: StateFlow<HomeState> = combine(searchQuery, category, userSessionRepository.isSignedIn) { query, category, signedIn ->
        HomeState(query, category, signedIn)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeState("", null, null))

    // One paged list per search text; a search wins over the category.
    val wallpapers: Flow<PagingData<WallpaperEntity>> = state
        .map { SearchQuery(it.currentQuery.ifEmpty { it.currentCategory ?: "" }, "-created") }
        .distinctUntilChanged()
        .flatMapLatest { wallpaperRepository.papers(it) }
        .cachedIn(viewModelScope)

    /**
     * Eagerly collects Room's categories from creation; the list is empty until the first read.
     */
    val categories: StateFlow<List<CategoryEntity>> =
        wallpaperRepository.categories().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Runs at construction, after the property initializers above, so categories is already
        // collecting.
        refresh()
    }

    fun setSearchQuery(query: String) {
        // For example, with category "Nature", setting "sky" makes the grid search "sky", and
        // setting "" returns it to "Nature".
        searchQuery.value = query
    }

    // null and "Recent" both mean no category.
    fun selectCategory(name: String?) {
        // For example, "Recent" becomes null while "Nature" is kept.
        category.value = name.takeUnless { it == "Recent" }
    }

    // Reloads the categories; the grid's own refresh reloads the papers.
    fun refresh() {
        // A failed fetch is caught and dropped, so the category list keeps what Room already
        // holds.
        viewModelScope.launch { runCatching { wallpaperRepository.refreshCategories() } }
    }

    fun updateFavouriteStatus(id: String) = viewModelScope.launch {
        // Enqueueing runs inside the launched coroutine, so the returned Job covers both the
        // enqueue and observeWork.
        observeWork(this@AccountViewModel, postFavouriteEnqueuer.enqueuePostFavourite(id).toString())
    }

    fun logOut() {
        // this@AccountViewModel is needed inside launch, where plain this is the CoroutineScope.
        viewModelScope.launch { signOutAndNotify(this@AccountViewModel) }
    }

    fun deleteAccount() {
        viewModelScope.launch { deleteAccountAndNotify(this@AccountViewModel) }
    }

    fun toggleFitWallpaper(enabled: Boolean) {
        viewModelScope.launch { saveFitWallpaperSetting(this@AccountViewModel, enabled) }
    }

    fun onThemeChange(index: Int) {
        viewModelScope.launch { saveThemeSetting(this@AccountViewModel, index) }
    }
}
