/*
 * Builds the filter editor for one pager page: a list item whose rows each hold a filter's slider
 * and reset icon, with a small live preview while dragging. The rows share two saveable states:
 * focusedPosition, a pair of a shown flag and a row index, and isSeeking. Moving a slider calls
 * onSliderChange, which writes the rounded value into the view model's per-page filter lists and
 * its live GPU filter list, then marks the row as focused. EditHighlight draws the preview only
 * for that row, and ending the drag clears both states. The reset icon goes through resetFilter.
 */
package app.edits

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.filter.BaseFilter
import app.filter.BlurFilter
import com.smarttoolfactory.slider.MaterialSliderColors
import com.smarttoolfactory.slider.SliderBrushColor
import com.smarttoolfactory.slider.SliderWithLabel
import common.BlurUtils
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * One list item with a row per filter of the page: name, slider and reset icon. While loading, a
 * spinner takes the place of the rows. While a slider moves, the other rows dim and a live
 * preview of the page floats above its thumb.
 */
internal val FilterControlsItem: LazyListScope.(
    pageIndex: Int,
    loading: State<Boolean>,
    editsByPage: State<Map<Int, List<BaseFilter>>>,
    viewModel: PaperViewModel,
    bitmaps: State<Map<Int, Bitmap?>>
) -> Unit = { pageIndex, loading, editsByPage, viewModel, bitmaps ->
    item {
        // Shared by the rows, so a drag on one row dims the others.
        val focusedPosition = rememberSaveable { mutableStateOf(false to -1) }
        // Kept across configuration changes; true from the first slider move until
        // onValueChangeFinished.
        val isSeeking = rememberSaveable { mutableStateOf(false) }
        Box(Modifier.fillMaxWidth().height(150.dp)) {
            // Loading wins over any stored edits, so rows show only once it is false.
            if (loading.value) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                // A page missing from the map draws no rows. Each row's index is its slot in that
                // page's list, the same slot onSliderChange and resetFilter write to.
                editsByPage.value[pageIndex]?.forEachIndexed { index, edit ->
                    FilterRow(index, edit, pageIndex, viewModel, bitmaps, focusedPosition, isSeeking)
                }
            }
        }
    }
}

/**
 * Draws one filter's name, slider and reset icon; index is the filter's slot in both the page's
 * list and viewModel.filters.
 */
@Composable
private fun FilterRow(
    index: Int,
    edit: BaseFilter,
    pageIndex: Int,
    viewModel: PaperViewModel,
    bitmaps: State<Map<Int, Bitmap?>>,
    focusedPosition: MutableState<Pair<Boolean, Int>>,
    isSeeking: MutableState<Boolean>
) {
    // Rows are offset in pixels (140 a row) inside the 150 dp box, a later row drawn above an
    // earlier one where they overlap.
    Row(
        Modifier.fillMaxWidth().zIndex(index.toFloat()).offset { IntOffset(0, index * 140) }.wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // A different edit gets a fresh value instead of keeping the old one.
        val editValue = rememberSaveable(edit) { mutableFloatStateOf(edit.value) }
        Text(
            edit.name,
            Modifier.width(100.dp).offset { IntOffset(0, index + 30) },
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        val scheme = MaterialTheme.colorScheme
        // Built from the current colour scheme on each recomposition, so a theme change recolours
        // the slider.
        val colors = MaterialSliderColors(
            thumbColor = SliderBrushColor(scheme.secondary),
            activeTrackColor = SliderBrushColor(scheme.primary),
            activeTickColor = SliderBrushColor(contentColorFor(scheme.primary)),
            inactiveTrackColor = SliderBrushColor(scheme.surfaceColorAtElevation(20.dp)),
            inactiveTickColor = SliderBrushColor(scheme.primary.copy(alpha = 0.54f)),
            disabledThumbColor = SliderBrushColor(scheme.onSurface.copy(alpha = 0.38f)),
            disabledActiveTrackColor = SliderBrushColor(scheme.onSurface.copy(alpha = 0.38f)),
            disabledActiveTickColor = SliderBrushColor(contentColorFor(scheme.primary).copy(alpha = 0.12f)),
            disabledInactiveTrackColor = SliderBrushColor(scheme.onSurface.copy(alpha = 0.12f)),
            disabledInactiveTickColor = SliderBrushColor(scheme.onSurface.copy(alpha = 0.12f * 0.12f))
        )
        // Keyed on the filters list, so the line is logged again each time a slider move assigns a
        // new list.
        LaunchedEffect(viewModel.filters.value) { Timber.d("Filters %s", viewModel.filters.value) }
        // A zero-length tween makes the animated value jump straight to editValue, so the thumb
        // shows the rounded value at once.
        val value = animateFloatAsState(editValue.floatValue, tween(0), label = edit.name).value
        // Only the first parameter's range is used; BaseFilter always builds exactly one.
        SliderWithLabel(
            value,
            onValueChange = { onSliderChange(it, edit, viewModel, index, pageIndex, editValue, focusedPosition, isSeeking) },
            // While dragging, every row but the focused one is dimmed.
            modifier = Modifier.wrapContentHeight().fillMaxWidth(0.9f).then(
                if (isSeeking.value) Modifier.alpha(if (focusedPosition.value.second != index) 0.5f else 1f) else Modifier
            ),
            valueRange = edit.parameters.first().range,
            onValueChangeFinished = {
                isSeeking.value = false
                // false with -1 marks that no label is shown.
                focusedPosition.value = false to -1
            },
            trackHeight = 7.dp,
            thumbRadius = 12.dp,
            colors = colors,
            yOffset = (-150).dp
        ) {
            // EditHighlight decides on its own whether to draw, so the label stays empty for every
            // row but the dragged one.
            EditHighlight(index, edit, bitmaps, pageIndex, viewModel, focusedPosition, isSeeking)
        }
        // clip before clickable keeps the touch ripple round. Because editValue is remembered per
        // edit, the slider moves back only when a new edit object reaches this row.
        Icon(
            Icons.Filled.Refresh,
            "Reset",
            Modifier.offset { IntOffset(0, index + 30) }.clip(RoundedCornerShape(50)).clickable { resetFilter(viewModel, index, pageIndex) }
        )
    }
}

/**
 * Rounds the slider value to the parameter's decimals (0.4567 with 2 gives 0.46), stores it in
 * the page's list and rebuilds the live filter at the same position, then shows the label.
 */
private fun onSliderChange(
    newValue: Float,
    edit: BaseFilter,
    viewModel: PaperViewModel,
    index: Int,
    pageIndex: Int,
    editValue: MutableState<Float>,
    focusedPosition: MutableState<Pair<Boolean, Int>>,
    isSeeking: MutableState<Boolean>
) {
    // For decimals 1 the scale is 10, so 3.26 becomes 32.6, rounds to 33 and divides back to 3.3.
    val scale = 10.0.pow(edit.parameters.first().decimals).toFloat()
    editValue.value = (newValue * scale).roundToInt() / scale
    val value = editValue.value
    // update may run its lambda again if another writer changed the map first, so the lambda
    // copies the list rather than mutating the stored one.
    viewModel.pagesState.update { pages ->
        val updated = (pages[pageIndex] ?: emptyList()).toMutableList()
        // A rejected value resets the slot's filter instead of being stored.
        updated[index] = runCatching { updated[index].withValue(value) }
            .getOrElse { Timber.e(it); updated[index].reset() }
        // Adding the pair replaces only this page's entry, leaving the other pages' lists as they
        // were.
        pages + (pageIndex to updated)
    }
    // Set after every stored change, here and in resetFilter; nothing in this file clears it.
    viewModel.ready.value = true
    // Blur has no GPU filter (its label blurs on its own), so a plain filter takes its slot.
    val live = viewModel.filters.value.toMutableList()
    // Rebuilt from the entry just stored in pagesState, so a value replaced by reset() above is
    // the one the preview uses.
    live[index] = runCatching { viewModel.pagesState.value.getValue(pageIndex)[index].createFilter() }
        .getOrElse { Timber.e(it); GPUImageFilter() }
    // A new list is assigned so the change reaches readers of filters, including EditHighlight's
    // next update.
    viewModel.filters.value = live
    // Set last, once both lists hold the new value, so the preview this reveals reads the updated
    // filters.
    focusedPosition.value = true to index
    isSeeking.value = true
}

/** Puts one filter of one page back to its default; a filter already there causes no write. */
private fun resetFilter(viewModel: PaperViewModel, index: Int, pageIndex: Int) {
    // A missing page throws IllegalArgumentException; an index past the list's end throws from get
    // before the elvis is reached.
    val filter = viewModel.pagesState.value[pageIndex]?.get(index)
        ?: throw IllegalArgumentException("Filter not found at index $index")
    // For example, a value of 0.5 with default 0.5 leaves pagesState and ready untouched.
    if (filter.value != filter.defaultValue) {
        viewModel.pagesState.update { pages ->
            val updated = pages[pageIndex]?.toMutableList()?.apply { set(index, filter.reset()) } ?: emptyList()
            // If the page vanished between the read above and this update, its entry becomes an
            // empty list.
            pages + (pageIndex to updated)
        }
        viewModel.ready.value = true
    }
}

/** The live preview above the thumb, shown only for the focused row while it is dragged. */
@Composable
private fun EditHighlight(
    index: Int,
    edit: BaseFilter,
    bitmaps: State<Map<Int, Bitmap?>>,
    pageIndex: Int,
    viewModel: PaperViewModel,
    focusedPosition: State<Pair<Boolean, Int>>,
    isSeeking: State<Boolean>
) {
    // All three must hold: the label is shown, it names this row, and a drag is under way.
    // Otherwise the AndroidView leaves composition and is released.
    if (!(focusedPosition.value.first && focusedPosition.value.second == index && isSeeking.value)) return
    val shape = RoundedCornerShape(12.dp)
    // factory runs once per view; update runs after it and again when a state it reads, such as
    // bitmaps, changes.
    AndroidView(
        factory = { context ->
            GPUImageView(context).apply {
                // Only blur keeps drawing on request; the others redraw continuously.
                if (edit !is BlurFilter) setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
                setImage(bitmaps.value[pageIndex])
            }
        },
        modifier = Modifier.width(100.dp).height(160.dp).padding(vertical = 10.dp).clip(shape)
            .border(2.dp, Color.DarkGray.copy(alpha = 0.4f), shape),
        update = { view ->
            val bitmap = bitmaps.value[pageIndex]
            if (edit is BlurFilter) {
                // Blur changes the bitmap itself through BlurUtils with edit.value and sets no
                // filter group; a missing bitmap passes null.
                view.setImage(bitmap?.let { BlurUtils.blur(it, edit.value, 15) })
            } else {
                // The view model's live filters, read each time this runs.
                view.setImage(bitmap)
                // All of the view model's live filters are grouped, so the preview shows every
                // edit of the page, not only this row's.
                view.setFilter(GPUImageFilterGroup(viewModel.filters.value))
            }
        }
    )
}
