package app.edits

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import files.FileController
import filter.ImageFilter
import filter.TypedFilter
import filter.ValueFilter
import image.BitmapScaler
import image.DefaultFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import store.AppStore
import timber.log.Timber
import app.work.favourites.PostFavouriteEnqueuer

class PaperViewModel(
    savedStateHandle: SavedStateHandle,
    val bitmapScaler: BitmapScaler,
    fileController: FileController,
    postFavouriteEnqueuer: PostFavouriteEnqueuer,
    workScheduler: L2.H_2,
    val appStore: AppStore,
    database: IdtrDatabase,
) : ViewModel() {
    var job: Job? = null
    val loadingState: MutableStateFlow<Map<Int, Bitmap>>
    val loading: StateFlow<Map<Int, Bitmap>>
    val refreshState: MutableStateFlow<Map<Int, Bitmap>>
    val refreshing: StateFlow<Map<Int, Bitmap>>
    val overlayVisibleState: MutableStateFlow<Boolean>
    val overlayVisible: StateFlow<Boolean>
    val uiState: MutableState<InitialUiState>
    val pagesState: MutableStateFlow<Map<Int, List<Any>>>
    val pages: StateFlow<Map<Int, List<Any>>>
    val filters: MutableState<List<ImageFilter>>
    val ready: MutableState<Boolean>
    val paper: StateFlow<Any?>

    init {
        val paperRepository = database.paperDao()
        // The screen cannot open without an "id" argument; a missing one throws here, before any
        // state is built.
        val id: String = savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Required value was null.".toString())

        loadingState = MutableStateFlow(emptyMap())

        loading = loadingState.asStateFlow()

        refreshState = MutableStateFlow(emptyMap())

        refreshing = refreshState.asStateFlow()

        overlayVisibleState = MutableStateFlow(false)

        overlayVisible = overlayVisibleState.asStateFlow()

        uiState = mutableStateOf(InitialUiState)

        // Unused state holders
        mutableStateOf(false)
        mutableStateOf(true)

        // Pages start with a single entry, key 0 mapped to an empty list.
        pagesState =
            MutableStateFlow(mapOf(0 to emptyList()))

        pages = pagesState.asStateFlow()

        mutableStateOf(false)
        mutableIntStateOf(0)

        filters = mutableStateOf(
            listOf(TypedFilter(1, 0f), TypedFilter(2, 1f), TypedFilter(0, 0f), ValueFilter(0f))
        )

        ready = mutableStateOf(true)

        // Emits null until the first row arrives. The query stays subscribed for 5000 ms after the
        // last collector leaves, so a shorter gap does not restart it.
        paper = paperRepository.paperById(id).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

        mutableStateOf(InitialDialogState)
        Timber.d("Paper view model created")
        // Set at the end of init, so collectors of overlayVisible see true from their first value.
        overlayVisibleState.update { true }
    }

    // Bitmaps under 4 megapixels are scaled to fit 2000x2000, others are returned as they are
    suspend fun scaleIfLarge(bitmap: Bitmap): Bitmap =
        if (bitmap.width * bitmap.height < 4_000_000) {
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
     * Returns at once. The bitmap appears in loading only after scaling finishes, so several calls
     * can complete out of order. Adding the same index again replaces the earlier bitmap.
     */
    fun addBitmapAt(bitmap: Bitmap, index: Int) {
        Timber.i("add bitmap $index $bitmap")
        viewModelScope.launch {
            val scaled = scaleIfLarge(bitmap)
            // update merges into the current map, so concurrent additions for different indices
            // are all kept.
            loadingState.update { it + (index to scaled) }
        }
    }
}
