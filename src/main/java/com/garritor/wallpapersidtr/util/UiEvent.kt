/*
 * None means there is nothing to show; Message pairs text with a severity that decides how it is
 * shown.
 */
package com.garritor.wallpapersidtr.util

/** A message for the user: errors show as a snackbar, successes as a toast. */
sealed interface UiEvent {
    data object None : UiEvent

    data class Message(val text: String, val severity: UiEventSeverity) : UiEvent
}

enum class UiEventSeverity { Error, Success }
