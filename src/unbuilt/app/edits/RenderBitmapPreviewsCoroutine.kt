/*
 * Renders the prepared and preview bitmaps for one page index and stores them in the owner's state
 * maps. invokeSuspend is a two-state machine: label 0 starts renderPreviews and returns
 * COROUTINE_SUSPENDED if it suspends, and label 1 rethrows any failure on resumption.
 * renderPreviews raises isProcessing and updates processedBitmaps with a prepared copy of the
 * bitmap. It then updates previewBitmaps with a filtered and compressed copy under the same index,
 * running each image task through withContext on e8.S.c. Both maps are replaced with new copies
 * rather than mutated in place, and a null task result stores null under index.
 */
package app.edits

import android.graphics.Bitmap
import image.DefaultImageLoader
import image.ImageCompressTask
import image.ImageFilterTask
import image.ImageInfo
import image.ImagePrepareTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RenderBitmapPreviewsCoroutine(
    val index: Int,
    val bitmap: Bitmap,
    val owner: PaperViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val instance = COROUTINE_SUSPENDED
        if (this.label == 0) {
            result.getOrThrow()
            this.label = 1
            // The rendering suspends as one step; label 1 is the resumption after it.
            val result = suspend { renderPreviews() }.startCoroutineUninterceptedOrReturn(this)
            if (result === instance) {
                return instance
            }
            return Unit
        } else {
            if (this.label == 1) {
                result.getOrThrow()
                return Unit
            } else {
                throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
            }
        }
    }

    private suspend fun renderPreviews() {
        // Stays true across both map updates, and is reset in finally, so a task that throws or
        // a cancelled render does not leave it true.
        owner.isProcessing.update { true }
        try {
            // Prepared copy of the bitmap, stored under its index.
            owner.processedBitmaps.update { current ->
                val map = current.toMutableMap()
                val loader = owner.fileController as DefaultImageLoader
                val prepared = withContext(
                    e8.S.c,
                    ImagePrepareTask(bitmap, loader, null) as suspend CoroutineScope.() -> Bitmap?
                )
                // prepareBitmap runs only on a non-null prepared result. A null result leaves an
                // explicit null entry, which replaces any earlier bitmap at this index.
                map[index] = if (prepared != null) owner.prepareBitmap(prepared) else null
                map
            }
            // Filtered and compressed preview, stored under the same index.
            owner.previewBitmaps.update { current ->
                val map = current.toMutableMap()
                val loader = owner.fileController as DefaultImageLoader
                // A page with no entry in pages is filtered with an empty list.
                val list = owner.pages.value[index] ?: emptyList()
                val filtered = withContext(
                    e8.S.c,
                    ImageFilterTask(loader, bitmap, list, false, null) as suspend CoroutineScope.() -> Bitmap?
                )
                map[index] = if (filtered != null) {
                    // The compress task gets the filtered bitmap's own size; for example, a
                    // 1200x800 result yields ImageInfo(1200, 800).
                    val info = ImageInfo(filtered.width, filtered.height)
                    withContext(
                        e8.S.c,
                        ImageCompressTask(info, filtered, owner.fileController as DefaultImageLoader, Z2.I_2(2), null)
                            as suspend CoroutineScope.() -> Bitmap?
                    )
                } else {
                    null
                }
                map
            }
        } finally {
            // Runs even when either task throws, so processedBitmaps may already hold the new
            // entry while previewBitmaps does not.
            owner.isProcessing.update { false }
        }
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return RenderBitmapPreviewsCoroutine(this.index, this.bitmap, this.owner, continuation as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance2 = create(coroutineScope, continuation) as RenderBitmapPreviewsCoroutine
        val instance = Unit
        return instance2.invokeSuspend(Result.success(instance))
    }
}
