/*
 * Loads one image with Coil's image loader and hands the resulting bitmap to PaperViewModel once
 * for each pager page. A failed request or a drawable without a bitmap form adds nothing.
 */
package app.edits

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import timber.log.Timber

class LoadPagesCoroutine(private val context: Context, private val request: ImageRequest, private val pagerState: PagerState, private val viewModel: PaperViewModel) {
    suspend fun run() {
        val image = context.imageLoader
            .execute(request)
        if (image is SuccessResult) {
            val bitmap = image.drawable.toBitmapOrNull()
            if (bitmap != null) {
                try {
                    for (index in 0 until pagerState.pageCount) {
                        Timber.d("Add page $index ")
                        // Returns at once; scaling and storing happen later in the view model's
                        // scope.
                        viewModel.addBitmapAt(bitmap, index)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
