package app.ui

import kotlinx.coroutines.delay

/** What waitOneSecond returns once the second has passed. */
object DelayCompleted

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

object LoginStateReset {
    /**
     * Leaves an error showing for one second, then gives the state that shows the sign-in label.
     */
    suspend fun reset(): SettingsState {
        DelayHelper.waitOneSecond()
        return NoneState.INSTANCE
    }
}
