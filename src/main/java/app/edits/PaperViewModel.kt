package app.edits

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.data.UserSessionRepository
import app.data.WallpaperEntity
import app.filter.BaseFilter
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import image.DefaultFormat
import image.DefaultImageLoader
import image.ImageCompressTask
import image.ImageInfo
import image.loadBitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.work.favourites.PostFavouriteEnqueuer

class PaperViewModel(
    savedStateHandle: SavedStateHandle,
    val bitmapScaler: DefaultImageLoader,
    val fileController: DefaultImageLoader,
    postFavouriteEnqueuer: PostFavouriteEnqueuer,
    workScheduler: WorkManager,
    val appStore: UserSessionRepository,
    database: IdtrDatabase,
) : ViewModel() {
    var job: Job? = null
    val bitmapsState: MutableStateFlow<Map<Int, Bitmap?>>
    val bitmaps: StateFlow<Map<Int, Bitmap?>>
    val previewsState: MutableStateFlow<Map<Int, Bitmap?>>
    val previews: StateFlow<Map<Int, Bitmap?>>
    val overlayVisibleState: MutableStateFlow<Boolean>
    val overlayVisible: StateFlow<Boolean>
    val uiState: MutableState<ApplyState>
    val pagesState: MutableStateFlow<Map<Int, List<BaseFilter>>>
    val pages: StateFlow<Map<Int, List<BaseFilter>>>
    val filters: MutableState<List<GPUImageFilter>>
    val ready: MutableState<Boolean>
    val paper: StateFlow<WallpaperEntity?>
    // Cleared when a scheduled preview render starts (updatePage).
    val bitmapPending: MutableState<Boolean>

    init {
        val paperRepository = database.paperDao()
        // The screen cannot open without an "id" argument; a missing one throws here, before any
        // state is built.
        val id: String = savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Required value was null.")

        bitmapsState = MutableStateFlow(emptyMap())

        bitmaps = bitmapsState.asStateFlow()

        previewsState = MutableStateFlow(emptyMap())

        previews = previewsState.asStateFlow()

        overlayVisibleState = MutableStateFlow(false)

        overlayVisible = overlayVisibleState.asStateFlow()

        uiState = mutableStateOf(NoneState.INSTANCE)

        bitmapPending = mutableStateOf(false)

        // Pages start with a single entry, key 0 mapped to an empty list.
        pagesState =
            MutableStateFlow(mapOf(0 to emptyList()))

        pages = pagesState.asStateFlow()

        filters = mutableStateOf(
            listOf(GPUImageHueFilter(0f), GPUImageSaturationFilter(1f), GPUImageBrightnessFilter(0f), GPUImageFilter())
        )

        ready = mutableStateOf(true)

        // Emits null until the first row arrives. The query stays subscribed for 5000 ms after the
        // last collector leaves, so a shorter gap does not restart it.
        paper = paperRepository.paperById(id).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

        Timber.d("Paper view model created")
        // Set at the end of init, so collectors of overlayVisible see true from their first value.
        overlayVisibleState.update { true }
    }

    // Bitmaps of 4 megapixels or more are scaled to fit 2000x2000, others are returned as they are
    suspend fun scaleIfLarge(bitmap: Bitmap): Bitmap =
        if (bitmap.width * bitmap.height >= 4_000_000) {
            // A null result from the scaler throws here, inside the coroutine started by
            // addBitmapAt.
            bitmapScaler.scale(
                bitmap = bitmap,
                maxWidth = 2000,
                maxHeight = 2000,
                compressFormat = DefaultFormat,
            )!!
        } else {
            bitmap
        }

    /**
     * Returns at once. The bitmap appears in bitmaps only after scaling finishes, so several calls
     * can complete out of order. Adding the same index again replaces the earlier bitmap.
     */
    fun addBitmapAt(bitmap: Bitmap, index: Int) {
        Timber.i("add bitmap $index $bitmap")
        viewModelScope.launch {
            val scaled = scaleIfLarge(bitmap)
            // update merges into the current map, so concurrent additions for different indices
            // are all kept.
            bitmapsState.update { it + (index to scaled) }
        }
    }

    /**
     * Renders the preview of one page: its bitmap with the page's filters, compressed as it will
     * be shown. overlayVisible is true while it runs.
     */
    fun renderPreviews(index: Int, bitmap: Bitmap): Job = viewModelScope.launch {
        // Reset in finally, so a task that throws or a cancelled render does not leave it true.
        overlayVisibleState.update { true }
        try {
            bitmapsState.update { it + (index to bitmap) }
            // A page without a list is filtered with an empty one.
            val list = pages.value[index] ?: emptyList()
            val filtered = withContext(Dispatchers.Default) { loadBitmap(bitmap, fileController, false, list) }
            // Compression uses the filtered bitmap's own size. If filtering yields null, the preview is null.
            val preview = filtered?.let {
                withContext(Dispatchers.Default) { ImageCompressTask(ImageInfo(it.width, it.height), it, fileController) {}.run() }
            }
            previewsState.update { it + (index to preview) }
        } finally {
            overlayVisibleState.update { false }
        }
    }

    /**
     * Sets the wallpaper at imageUrl with the edits of its screen: 0 the lock screen (page 0), 1
     * the home screen (page 1), anything else both, home first. uiState goes Applying, Applied
     * and a second later Idle; a failed load leaves Failed with the screen's slot (0 home, 1 lock),
     * any other exception Failed(null).
     */
    fun applyWallpaper(screen: Int, imageUrl: String) = viewModelScope.launch(Dispatchers.Default) {
        // Read once before any state change, so every load below uses the same value.
        val fit = appStore.fitWallpaperToScreen.first()
        uiState.value = ApplyingState.INSTANCE
        try {
            val failedOn = { slot: Int -> { e: Exception -> Timber.e(e); uiState.value = FailedState(slot) } }
            // Slot 0 is the home screen (FLAG_SYSTEM), slot 1 the lock screen (FLAG_LOCK).
            if (screen != 0) {
                fileController.load(imageUrl, 0, fit, pages.value[1] ?: emptyList<BaseFilter>(), failedOn(0))
            }
            if (screen != 1) {
                fileController.load(imageUrl, 1, fit, pages.value[0] ?: emptyList<BaseFilter>(), failedOn(1))
            }
            // A failed load keeps its Failed state for the message bar.
            if (uiState.value is FailedState) return@launch
            uiState.value = AppliedState.INSTANCE
            // Cancellation here throws CancellationException, which is passed on, not shown as a failure.
            delay(1.seconds)
            uiState.value = IdleState.INSTANCE
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (exception: Exception) {
            Timber.e(exception)
            uiState.value = FailedState(null)
        }
    }
}
