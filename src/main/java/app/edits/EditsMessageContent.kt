package app.edits

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.data.WallpaperEntity
import app.filter.BaseFilter
import app.filter.BlurFilter
import app.filter.BrightnessFilter
import app.filter.HueFilter
import app.filter.SaturationFilter
import app.ui.WallpaperPreviewContent
import coil.request.ImageRequest
import com.garritor.wallpapersidtr.MainActivity
import com.stevdzasan.messagebar.ContentWithMessageBar
import com.stevdzasan.messagebar.MessageBarState
import com.stevdzasan.messagebar.rememberMessageBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The detail route: a paper's previews for the lock and home screens, their edit controls and the
 * apply actions, over a message bar for results.
 */
@Composable
fun PaperDetailScreen(entry: NavBackStackEntry, activity: MainActivity) {
    // The entry owns the view model, so the route's "id" argument reaches its SavedStateHandle.
    val viewModel: PaperViewModel = viewModel(entry, factory = activity.defaultViewModelProviderFactory)
    val pagerState = rememberPagerState { 2 }
    val messageBarState = rememberMessageBarState()
    val scope = rememberCoroutineScope()
    val haptics = LocalHapticFeedback.current
    val wallpaper = viewModel.paper.collectAsState()
    val previews = viewModel.previews.collectAsState()
    val pages = viewModel.pages.collectAsState()
    val loaded = viewModel.bitmaps.collectAsState()
    val processing = viewModel.overlayVisible.collectAsState()
    val showApplyDialog = rememberSaveable { mutableStateOf(false) }
    val comparisonScreen = rememberSaveable { mutableIntStateOf(0) }
    ContentWithMessageBar(messageBarState) {
        EditsMessageContent(
            wallpaper, activity, previews, pagerState, viewModel, pages, loaded, pagerState.currentPage,
            messageBarState, scope, haptics, processing, showApplyDialog, comparisonScreen.intValue
        ) { comparisonScreen.intValue = it }
    }
}

/**
 * Arguments are matched by position, and several neighbours share a type: the two bitmap maps
 * (previews, then the loaded bitmaps), the two Boolean states (the filter-in-progress flag, then
 * the apply dialog's) and the two Ints (currentScreen, then comparisonScreen).
 * Swapping either pair still compiles. A spinner shows while the wallpaper is null.
 */
internal val EditsMessageContent: @Composable BoxScope.(
    State<WallpaperEntity?>,
    Context,
    State<Map<Int, Bitmap?>>,
    PagerState,
    PaperViewModel,
    State<Map<Int, List<BaseFilter>>>,
    State<Map<Int, Bitmap?>>,
    Int,
    MessageBarState,
    CoroutineScope,
    HapticFeedback,
    State<Boolean>,
    MutableState<Boolean>,
    Int,
    (Int) -> Unit
) -> Unit = { wallpaperState, context, previewBitmapState, pagerState, viewModel, filterListState, bitmapState, currentScreen, messageBarState, scope, haptics, isFilterInProgressState, showComparison, comparisonScreen, onComparisonChange ->
    wallpaperState.value?.let { wallpaper ->
        // Side-by-side comparison of both screens, once both bitmaps exist
        if (showComparison.value) {
            // Key 0 is the lock bitmap and key 1 is the home bitmap. If either is missing, nothing
            // is drawn even though showComparison stays true.
            val lockBitmap = previewBitmapState.value[0]
            if (lockBitmap != null) {
                val homeBitmap = previewBitmapState.value[1]
                if (homeBitmap != null) {
                    ComparisonView(
                        lockBitmap,
                        homeBitmap,
                        onDismiss = { showComparison.value = false },
                        screen = comparisonScreen,
                        onScreenChange = onComparisonChange,
                        onApply = { onApplyComparison(comparisonScreen, viewModel, wallpaper, showComparison) }
                    )
                }
            }
        }

        // allowHardware(false) asks Coil for a software bitmap, whose pixels can be read and
        // processed. Hardware bitmaps cannot be read that way. Keying the cache by URL lets a
        // reload reuse the cached image.
        val request = ImageRequest.Builder(context)
            .data(wallpaper.image)
            .crossfade(false)
            .allowHardware(false)
            .memoryCacheKey(wallpaper.image)
            .placeholderMemoryCacheKey(wallpaper.image)
            .build()

        // rememberSaveable keeps the flag across configuration changes. It is the loading flag:
        // true until both previews exist.
        val isLoadingState = rememberSaveable { mutableStateOf(true) }

        LaunchedEffect(previewBitmapState.value) {
            updateBitmapsReady(previewBitmapState, isLoadingState)
        }
        // A constant key runs this once when it enters composition. Recomposition does not restart
        // it.
        LaunchedEffect(true) {
            loadWallpaper(context, request, pagerState, viewModel)
        }
        LaunchedEffect(true) {
            applyDefaultFilters(pagerState, filterListState, viewModel, context)
        }
        // This reruns each time the filter map is replaced, keeping the page state in step.
        LaunchedEffect(filterListState.value) {
            updatePage(currentScreen, bitmapState, viewModel)
        }
        // Renders each page's first preview once its bitmap and filters both exist; later ones
        // follow edits through updatePage.
        LaunchedEffect(bitmapState.value.keys, filterListState.value.keys) {
            for (page in 0..1) {
                val bitmap = bitmapState.value[page]
                if (bitmap != null && !filterListState.value[page].isNullOrEmpty() && previewBitmapState.value[page] == null) {
                    viewModel.renderPreviews(page, bitmap)
                }
            }
        }
        // This reruns on every status change, so a repeated identical status does not show again.
        LaunchedEffect(viewModel.uiState.value) {
            showStatus(viewModel, messageBarState)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.statusBars.asPaddingValues())
                .padding(WindowInsets.navigationBars.asPaddingValues()),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            editsContent(
                currentScreen,
                scope,
                pagerState,
                haptics,
                previewBitmapState,
                isFilterInProgressState,
                isLoadingState,
                filterListState,
                viewModel,
                bitmapState,
                messageBarState,
                showComparison,
                context
            )
        }
    } ?: CircularProgressIndicator()
}

/** Loads the paper's image and gives the bitmap to every page. */
internal suspend fun loadWallpaper(context: Context, request: ImageRequest, pagerState: PagerState, viewModel: PaperViewModel) =
    LoadPagesCoroutine(context, request, pagerState, viewModel).run()

/** Clears the loading flag once both pages have a preview; it never sets it back. */
internal fun updateBitmapsReady(bitmapState: State<Map<Int, Bitmap?>>, isLoading: MutableState<Boolean>) {
    if (bitmapState.value[0] != null && bitmapState.value[1] != null) isLoading.value = false
}

/**
 * Gives every page the default filters when some page still has an empty list. Other code indexes
 * the list by position, so the order blur, brightness, hue, saturation must stay fixed.
 */
internal fun applyDefaultFilters(pagerState: PagerState, filterListState: State<Map<Int, List<BaseFilter>>>, viewModel: PaperViewModel, context: Context) {
    val filterMap = filterListState.value
    if (filterMap.isEmpty() || filterMap.values.none { it.isEmpty() }) return
    for (page in 0 until pagerState.pageCount) {
        // New filter objects for each page, so pages never share instances.
        val defaultFilters = listOf(BlurFilter(context), BrightnessFilter(context, 0f).reset(), HueFilter(context, 0f).reset(), SaturationFilter(context, 1f).reset())
        viewModel.pagesState.update { it + (page to defaultFilters) }
        viewModel.ready.value = true
    }
}

/**
 * Renders the page's preview again 200 ms after its filters last changed. An earlier pending
 * render is cancelled, so only the latest edit is drawn.
 */
internal fun updatePage(index: Int, bitmapState: State<Map<Int, Bitmap?>>, viewModel: PaperViewModel) {
    val bitmap = bitmapState.value[index] ?: return
    if (!viewModel.ready.value) return
    viewModel.job?.cancel()
    viewModel.job = viewModel.viewModelScope.launch {
        delay(200L)
        // launch does not wait, so bitmapPending becomes false as soon as rendering starts.
        viewModel.renderPreviews(index, bitmap)
        viewModel.bitmapPending.value = false
    }
}

/** Turns a failed apply into a message bar error: 0 is the home screen, any other the lock screen. */
internal fun showStatus(viewModel: PaperViewModel, messageBarState: MessageBarState) {
    val state = viewModel.uiState.value as? FailedState ?: return
    val error = state.error
    val text = if (error != null) {
        "Failed to apply wallpaper to ${if (error == 0) "Home" else "Lock"} screen, please try again!"
    } else {
        "Failed to apply wallpaper, please try again!"
    }
    messageBarState.addError(Exception(text))
}

/** Applies the wallpaper to the chosen screen and closes the dialog at once, without waiting. */
internal fun onApplyComparison(screen: Int, viewModel: PaperViewModel, wallpaper: WallpaperEntity, showComparison: MutableState<Boolean>) {
    viewModel.applyWallpaper(screen, wallpaper.image)
    showComparison.value = false
}

/** The apply dialog: both previews, the screen choice and "Apply". */
@Composable
internal fun ComparisonView(
    lockBitmap: Bitmap,
    homeBitmap: Bitmap,
    onDismiss: () -> Unit,
    screen: Int,
    onScreenChange: (Int) -> Unit,
    onApply: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        WallpaperPreviewContent(screen, onScreenChange, lockBitmap, homeBitmap, onApply, 1)()
    }
}

/**
 * Fills the screen's list: the tabs, the pager of previews, the filter controls, a spacer and
 * the action buttons. Preview, controls and actions share one isLoading state.
 */
internal fun LazyListScope.editsContent(
    currentScreen: Int,
    scope: CoroutineScope,
    pagerState: PagerState,
    haptics: HapticFeedback,
    previewBitmapState: State<Map<Int, Bitmap?>>,
    isFilterInProgressState: State<Boolean>,
    isLoadingState: MutableState<Boolean>,
    filterListState: State<Map<Int, List<BaseFilter>>>,
    viewModel: PaperViewModel,
    bitmapState: State<Map<Int, Bitmap?>>,
    messageBarState: MessageBarState,
    showApplyDialogState: MutableState<Boolean>,
    context: Context
) {
    item {
        // The code's TabRow with its default indicator and divider (material3 1.4 prefers PrimaryTabRow).
        @Suppress("DEPRECATION")
        TabRow(currentScreen) { ScreenTabs(currentScreen, scope, pagerState, haptics) }
    }
    item {
        HorizontalPager(pagerState, Modifier.fillMaxWidth().height(400.dp)) { page ->
            PagerPageContent(previewBitmapState, isFilterInProgressState, isLoadingState).invoke(this, page)
        }
    }
    FilterControlsItem(currentScreen, isLoadingState, filterListState, viewModel, bitmapState)
    item { Spacer(Modifier.height(50.dp)) }
    EditsItem(viewModel, messageBarState, scope, pagerState, currentScreen, haptics, isLoadingState, showApplyDialogState, context)
}
