package app.ui

import kotlinx.coroutines.delay

object DelayHelper {
    private const val ONE_SECOND_MS = 1_000L

    /**
     * Suspends for one second, cancellably, then returns the completion marker.
     */
    suspend fun waitOneSecond(): DelayCompleted {
        delay(ONE_SECOND_MS)
        return DelayCompleted
    }
}
