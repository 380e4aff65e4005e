/*
 * Robolectric Compose tests of MainActivity. One test walks the three bottom-bar tabs and checks
 * the start-up notification permission request and the transparent status bar. The other writes
 * UiEvent values straight into the activity's view model. An error shows as a snackbar that a
 * swipe removes and a repeat brings back. A success goes to a toast and does not appear on the
 * screen.
 */
package com.garritor.wallpapersidtr

import android.Manifest
import android.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.garritor.wallpapersidtr.util.UiEvent
import com.garritor.wallpapersidtr.util.UiEventSeverity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * Order 0 makes this the outer rule, so the base URL is set before the compose rule launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val api = StubApi(null)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun bottomBarSwitchesTabsEdgeToEdge() {
        rule.onNodeWithText("Home").assertIsSelected()
        assertTrue(shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        @Suppress("DEPRECATION")
        assertEquals(Color.TRANSPARENT, rule.activity.window.statusBarColor)

        rule.onNodeWithText("Favourites").performClick()
        rule.onNodeWithText("Favourites").assertIsSelected()
        // The text alone may match other nodes that show Account; requiring a selectable node
        // picks out the tab.
        val accountTab = rule.onNode(hasText("Account") and isSelectable())
        accountTab.performClick()
        accountTab.assertIsSelected()
        rule.onNodeWithText("Sign in to sync favorites").assertExists()
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Home").assertIsSelected()
        rule.onNodeWithText("Search").assertExists()
    }

    @Test
    fun errorsShowAsASwipeableSnackbarAndSuccessesAsAToast() {
        val error = "Oops. Looks like there's no internet connection. Please try again later!"
        // The snackbar would time out on its own as soon as the clock runs freely.
        rule.mainClock.autoAdvance = false
        rule.activity.viewModel.uiEvents.value = UiEvent.Message(error, UiEventSeverity.Error)
        showFrames()
        rule.onNodeWithText(error).assertExists().performTouchInput { swipeRight() }
        // With the clock frozen, the dismissal finishes only once time is advanced by hand.
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithText(error).assertDoesNotExist()
        // The same error later shows again after that swipe.
        rule.activity.viewModel.uiEvents.value = UiEvent.None
        showFrames()
        // None comes between the two so that the second Message is a change of value, not a repeat
        // of the current one.
        rule.activity.viewModel.uiEvents.value = UiEvent.Message(error, UiEventSeverity.Error)
        showFrames()
        rule.onNodeWithText(error).assertIsDisplayed()
        rule.mainClock.autoAdvance = true

        rule.activity.viewModel.uiEvents.value = UiEvent.Message("Sign in successful!", UiEventSeverity.Success)
        rule.waitForIdle()
        assertEquals("Sign in successful!", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Sign in successful!").assertDoesNotExist()
    }

    /**
     * Five rounds of settling plus one frame each, about 80 ms of the frozen clock, let the event
     * be collected and the snackbar composed.
     */
    private fun showFrames() = repeat(5) {
        rule.waitForIdle()
        rule.mainClock.advanceTimeByFrame()
    }
}
