/*
 * Waits 200 ms, then launches RenderBitmapPreviewsCoroutine in the owner's viewModelScope and
 * clears bitmapPending. invokeSuspend uses label as a two-state machine: label 0 starts the delay
 * and returns COROUTINE_SUSPENDED if it suspends, and label 1 resumes after it. Both paths fall
 * through to the launch, so the render starts once the pause ends. The launch does not wait for
 * rendering, so bitmapPending becomes false while previews may still be in progress. create and
 * invoke give each call its own instance.
 */
package app.edits

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleBitmapCoroutine(
    val value2: Int,
    val bitmap: Bitmap,
    val owner: PaperViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsicsKt = COROUTINE_SUSPENDED
        if (this.label == 0) {
            result.getOrThrow()
            this.label = 1
            // Short pause before the previews are rendered; label 1 resumes after it.
            val result = suspend { delay(200L) }.startCoroutineUninterceptedOrReturn(this)
            if (result === intrinsicsKt) {
                return intrinsicsKt
            }
        } else {
            if (this.label == 1) {
                // A cancellation during the delay is rethrown here, so neither the launch nor the
                // bitmapPending reset happens.
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
            }
        }
        this.owner.viewModelScope.launch(
            block = RenderBitmapPreviewsCoroutine(this.value2, this.bitmap, this.owner, null) as suspend CoroutineScope.() -> Unit
        )
        this.owner.bitmapPending.value = false
        return Unit
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ScheduleBitmapCoroutine(this.value2, this.bitmap, this.owner, continuation as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance2 = create(coroutineScope, continuation) as ScheduleBitmapCoroutine
        val instance = Unit
        return instance2.invokeSuspend(Result.success(instance))
    }
}
