/*
 * Runs one page-loading pass for the owning PaperViewModel as a resumable coroutine body.
 * invokeSuspend is a two-state machine driven by label: state 0 starts fetchPage and hands
 * COROUTINE_SUSPENDED back to the caller if it suspends, and state 1 is the resumption that
 * rethrows any failure. fetchPage reads the enabled flag once and sets ApplyingState. It then
 * loads one or two page lists through the image loader, chosen by value, and shows AppliedState
 * for one second before IdleState; any Exception sets FailedState(null) instead. invoke builds a
 * fresh copy through create and starts it with a successful Unit result.
 */
package app.edits

import image.DefaultImageLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class FetchPageCoroutine(
    val owner: PaperViewModel,
    val value: Int,
    val value2: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val instance = COROUTINE_SUSPENDED
        if (this.label == 0) {
            result.getOrThrow()
            this.label = 1
            // The page fetch suspends as one step; label 1 is the resumption after it.
            val result = suspend { fetchPage() }.startCoroutineUninterceptedOrReturn(this)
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

    private suspend fun fetchPage() {
        // Only the first emitted value is taken, so later changes to the flag do not affect this
        // pass.
        val enableC = owner.appStore.enabledFlow.first()
        C8.a_2.a(arrayOf<Any>())
        owner.uiState.value = ApplyingState
        try {
            // The cast sits inside try, so an owner whose fileController is not a
            // DefaultImageLoader ends in FailedState instead of throwing out of the coroutine.
            val fileController = owner.fileController as DefaultImageLoader
            // value 0 loads pages[0] with second argument 1 and handler code 0, and value 1 loads
            // pages[1] with second argument 0 and code 1. Any other value, say 2, does both loads
            // in that order, with codes 2 and 3.
            if (this.value != 0) {
                if (this.value == 1) {
                    val imageResponse = owner.pages.value[1] ?: emptyList()
                    fileController.load(this.value2, 0, enableC, imageResponse, ErrorHandlerLambda(this.owner, 1))
                } else {
                    var imageResponse = owner.pages.value[1] ?: emptyList()
                    fileController.load(this.value2, 0, enableC, imageResponse, ErrorHandlerLambda(this.owner, 2))
                    imageResponse = owner.pages.value[0] ?: emptyList()
                    fileController.load(this.value2, 1, enableC, imageResponse, ErrorHandlerLambda(this.owner, 3))
                }
            } else {
                val imageResponse = owner.pages.value[0] ?: emptyList()
                fileController.load(this.value2, 1, enableC, imageResponse, ErrorHandlerLambda(this.owner, 0))
            }
            this.owner.uiState.value = AppliedState
            // Cancellation during this pause is also an Exception, so it is caught and leaves
            // FailedState instead of IdleState.
            delay(1.seconds)
            this.owner.uiState.value = IdleState
        }
        catch (exception: Exception) {
            C8.a_2.b()
            this.owner.uiState.value = FailedState(null)
        }
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return FetchPageCoroutine(this.owner, this.value, this.value2, continuation as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val instance2 = create(coroutineScope, continuation) as FetchPageCoroutine
        val instance = Unit
        return instance2.invokeSuspend(Result.success(instance))
    }
}
