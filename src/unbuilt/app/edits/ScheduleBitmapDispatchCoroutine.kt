/*
 * Runs ScheduleBitmapCoroutine for an index, bitmap and owner under the context held in e8.S.c, so
 * the 200 ms pause and the launch call both happen there. label drives a two-state machine: label
 * 0 builds the scheduling step and starts it through withContext, returning COROUTINE_SUSPENDED if
 * it suspends. Label 1 is the resumption that rethrows any failure. The outer coroutine finishes
 * only after the scheduling step returns, which is after the render has been launched but not
 * necessarily after it completes.
 */
package app.edits

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ScheduleBitmapDispatchCoroutine(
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
            val coroutineWorker = e8.S.c
            val task = ScheduleBitmapCoroutine(this.index, this.bitmap, this.owner, null)
            this.label = 1
            // Runs the scheduling step on the worker dispatcher; label 1 resumes once it is done.
            val result = suspend {
                withContext(coroutineWorker, task as suspend CoroutineScope.() -> Any?)
            }.startCoroutineUninterceptedOrReturn(this)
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

    /**
     * Copies the captured index, bitmap and owner onto the new completion; the scope argument is
     * not used.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ScheduleBitmapDispatchCoroutine(this.index, this.bitmap, this.owner, continuation as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance2 = create(coroutineScope, continuation) as ScheduleBitmapDispatchCoroutine
        val instance = Unit
        return instance2.invokeSuspend(Result.success(instance))
    }
}
