/*
 * Runs ProcessBitmapTask for the given value, bitmap and owner under the context held in e8.S.c.
 * invokeSuspend starts at label 0, builds the task and runs it through withContext, returning
 * COROUTINE_SUSPENDED when that suspends. Label 1 is the resumption that rethrows any failure from
 * the task. create copies the captured arguments onto a new completion, and invoke uses it so each
 * call runs a fresh instance.
 */
package app.edits

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProcessBitmapCoroutine(
    val value: Int,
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
            // The task is built with a null completion; withContext supplies the real one when it
            // invokes the task.
            val task = ProcessBitmapTask(this.value, this.bitmap, this.owner, null)
            this.label = 1
            // Runs the task on the worker dispatcher; label 1 resumes once it is done.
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
                // Any label other than 0 or 1 means resume was called on an instance that was
                // never started.
                throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
            }
        }
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ProcessBitmapCoroutine(this.value, this.bitmap, this.owner, continuation as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance2 = create(coroutineScope, continuation) as ProcessBitmapCoroutine
        val instance = Unit
        return instance2.invokeSuspend(Result.success(instance))
    }
}
