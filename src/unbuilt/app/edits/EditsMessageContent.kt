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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.ui.WallpaperViewModel
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are matched by position, and several neighbours share a type: the two
 * MutableState<Map<Int, List<Any>>> (processing, then page), the two MutableState<Boolean>
 * (screenshot, then comparison) and the two Ints (currentScreen, then comparisonScreen). Swapping
 * either pair still compiles. A spinner shows while the wallpaper is null.
 */
internal val EditsMessageContent: @Composable BoxScope.(
    MutableState<Wallpaper?>,
    Context,
    MutableState<Map<Int, Bitmap?>>,
    PagerState,
    WallpaperViewModel,
    MutableState<Map<Int, List<Any>>>,
    MutableState<Map<Int, List<Any>>>,
    Int,
    MessageBarState,
    CoroutineScope,
    HapticFeedback,
    MutableState<Boolean>,
    MutableState<Boolean>,
    Int,
    (Int) -> Unit
) -> Unit = { wallpaperState, context, bitmapState, pagerState, viewModel, processingState, pageState, currentScreen, messageBarState, scope, haptics, screenshotState, showComparison, comparisonScreen, onComparisonChange ->
    wallpaperState.value?.let { wallpaper ->
        // Side-by-side comparison of both screens, once both bitmaps exist
        if (showComparison.value) {
            // Key 0 is the lock bitmap and key 1 is the home bitmap. If either is missing, nothing
            // is drawn even though showComparison stays true.
            val lockBitmap = bitmapState.value[0]
            if (lockBitmap != null) {
                val homeBitmap = bitmapState.value[1]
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
            .data(wallpaper.url)
            .crossfade(false)
            .allowHardware(false)
            .memoryCacheKey(wallpaper.url)
            .placeholderMemoryCacheKey(wallpaper.url)
            .build()

        // rememberSaveable keeps the flag across configuration changes.
        val bitmapsReady = rememberSaveable { mutableStateOf(false) }

        LaunchedEffect(bitmapState.value) {
            updateBitmapsReady(bitmapState, bitmapsReady)
        }
        // A constant key runs this once when it enters composition. Recomposition does not restart
        // it.
        LaunchedEffect(true) {
            loadWallpaper(context, request, pagerState, viewModel)
        }
        LaunchedEffect(true) {
            applyProcessing(pagerState, processingState, viewModel, context)
        }
        // This reruns each time the processing map is replaced, keeping the page state in step.
        LaunchedEffect(processingState.value) {
            updatePage(currentScreen, pageState, viewModel)
        }
        // This reruns on every status change, so a repeated identical status does not show again.
        LaunchedEffect(viewModel.status.value) {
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
                bitmapState,
                screenshotState,
                bitmapsReady,
                processingState,
                viewModel,
                pageState,
                messageBarState,
                showComparison,
                context
            )
        }
    } ?: CircularProgressIndicator()
}
