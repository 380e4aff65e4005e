// Stand-in for MessageBarCompose (com.stevdza-san:messagebarcompose, served only by JitPack): a
// state that takes a success text or an error, and content that shows the latest one over the
// bottom of the screen for a few seconds. Only what the app calls.
package com.stevdzasan.messagebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

class MessageBarState {
    var message by mutableStateOf<String?>(null)
        private set
    var error by mutableStateOf<Exception?>(null)
        private set

    // Counts reports, so the same text reported twice shows twice.
    internal var reports by mutableIntStateOf(0)

    fun addSuccess(message: String) {
        error = null
        this.message = message
        reports++
    }

    fun addError(exception: Exception) {
        message = null
        error = exception
        reports++
    }
}

@Composable
fun rememberMessageBarState(): MessageBarState = remember { MessageBarState() }

@Composable
fun ContentWithMessageBar(
    messageBarState: MessageBarState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(messageBarState.reports) {
        if (messageBarState.reports == 0) return@LaunchedEffect
        visible = true
        delay(3_000)
        visible = false
    }
    Box(modifier.fillMaxSize()) {
        content()
        val error = messageBarState.error
        val text = error?.message ?: messageBarState.message
        if (visible && text != null) {
            val colors = MaterialTheme.colorScheme
            Text(
                text,
                color = if (error != null) colors.onErrorContainer else colors.onPrimaryContainer,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(if (error != null) colors.errorContainer else colors.primaryContainer)
                    .padding(16.dp)
            )
        }
    }
}
