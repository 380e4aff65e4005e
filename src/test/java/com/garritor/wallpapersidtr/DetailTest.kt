/*
 * Exercises the wallpaper detail screen against a StubApiServer, with native graphics so filters
 * and wallpaper bitmaps hold real pixels. File-level helpers open the card of Dotted Grid, wait
 * until both previews finish loading, then drive the apply dialog and wait for a result text.
 * Checks read the bitmaps and crop hints that ShadowWallpaperManager recorded. Each test class
 * starts its own server once in its companion object and hands it to a StubApi rule at order 0,
 * before the activity launches. DetailFailureTest stops its server after the previews load, so
 * applying has to report a failed image load.
 */
package com.garritor.wallpapersidtr

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.data.UserSessionRepository
import app.data.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubApiServer

/**
 * Names the rule type createAndroidComposeRule<MainActivity> returns, so the helpers below can
 * extend it.
 */
private typealias ComposeRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

// View-model coroutines and Coil resume on the main looper, which waitUntil alone does not run.
private fun ComposeRule.eventually(check: () -> Boolean) = waitUntil(30_000) {
    // The 30-second limit leaves room for image decoding and filtering with native graphics; the
    // looper is idled on every poll.
    shadowOf(Looper.getMainLooper()).idle()
    check()
}

/**
 * Unlike an assertion, returns false when nothing matches and tolerates several matches.
 */
private fun ComposeRule.shows(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

/**
 * Matches indeterminate progress indicators; openDetail treats none left as both previews loaded.
 */
private val spinners = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

/** Opens the card of "Dotted Grid" and waits until both previews are drawn. */
private fun ComposeRule.openDetail() {
    // The card must first appear in the home grid, loaded from the server.
    eventually { onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("Dotted Grid").performClick()
    eventually { shows("Set wallpaper") && onAllNodes(spinners).fetchSemanticsNodes().isEmpty() }
}

/** Opens the apply dialog, picks a target and applies, then waits for the text done. */
private fun ComposeRule.applyTo(target: String, done: String = "Applied") {
    onNodeWithText("Set wallpaper").performClick()
    eventually { shows("Lock & Home screen") }
    // The dialog-ancestor matcher keeps the click off the screen's own selectable Lock Screen and
    // Home Screen tabs.
    onNode(hasText(target) and isSelectable() and hasAnyAncestor(isDialog())).performClick()
    onNodeWithText("Apply").performClick()
    eventually { shows(done) }
}

/** The detail screen of "Dotted Grid", whose image is a solid orange (239, 108, 0). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailTest {
    private val app = ApplicationProvider.getApplicationContext<IdtrApp>()
    /**
     * A getter, so every use takes the shadow of the current WallpaperManager instance.
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(app))

    @get:Rule(order = 0)
    val api = StubApi(server)

    // The DataStore outlives a test: each starts with "Fit wallpaper to center" off.
    @get:Rule(order = 1)
    val fitOff = object : ExternalResource() {
        override fun before() {
            runBlocking { app.dataStore.edit { it.clear() } }
        }
    }

    /**
     * Order 2: the server and the cleared DataStore are in place before the activity launches.
     */
    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Samples pixel (4, 4) of the wallpaper set for FLAG_SYSTEM or FLAG_LOCK as an RGB list; !!
     * fails the test when nothing was set for that flag.
     */
    private fun pixel(flag: Int) = wallpapers.getBitmap(flag)!!.getPixel(4, 4).let {
        listOf(Color.red(it), Color.green(it), Color.blue(it))
    }

    /**
     * Chooses among the SetProgress nodes by the name's index, so it relies on the sliders
     * appearing in exactly this order.
     */
    private fun slider(name: String) =
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[listOf("Blur", "Brightness", "Hue", "Saturation").indexOf(name)]

    @Test
    fun cardOpensTheDetailScreen() {
        rule.openDetail()
        listOf("Lock Screen", "Home Screen", "Blur", "Brightness", "Hue", "Saturation", "Copy Edits to").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        rule.onNodeWithText("Home Screen").performClick()
        // eventually { true } just idles the main looper once so the tab change settles.
        rule.eventually { true }
        rule.onNode(hasText("Home Screen") and isSelectable()).assertIsSelected()
    }

    @Test
    fun appliesToBothScreensUncropped() {
        rule.openDetail()
        rule.applyTo("Lock & Home screen")
        // Waits for the screen to return to its Set wallpaper button before the bitmaps are read.
        rule.eventually { rule.shows("Set wallpaper") }
        // The hue filter's YIQ round trip may move a channel by one.
        listOf(FLAG_SYSTEM, FLAG_LOCK).forEach { flag ->
            pixel(flag).zip(listOf(239, 108, 0)).forEach { (got, want) -> assertEquals(want.toFloat(), got.toFloat(), 1f) }
            // With fit to center off, no crop hint is recorded for either screen.
            assertNull(wallpapers.getVisibleCropHint(flag))
        }
    }

    @Test
    fun fitToCenterCropsTheHomeScreenOnly() {
        // Written before the screen opens so it starts with fitting on.
        runBlocking { app.dataStore.edit { it[UserSessionRepository.FIT_WALLPAPER_KEY] = true } }
        rule.openDetail()
        rule.applyTo("Home Screen")
        // Applying to Home only leaves the lock wallpaper unset.
        assertNull(wallpapers.getBitmap(FLAG_LOCK))
        // The 8x8 image cut to a centred strip of the screen's proportions.
        val metrics = Resources.getSystem().displayMetrics
        // Integer division truncates the strip width and the remainder is split evenly; for
        // instance a 1233x2673 screen gives 9864 / 2673 = 3, so the hint is Rect(2, 0, 6, 8).
        val width = 8 * metrics.widthPixels / metrics.heightPixels
        assertEquals(Rect((8 - width) / 2, 0, 8 - (8 - width) / 2, 8), wallpapers.getVisibleCropHint(FLAG_SYSTEM))
    }

    @Test
    fun editsChangeTheAppliedPixelsAndCopyResets() {
        rule.openDetail()
        // Sets the Brightness slider to 0.2 through its semantics action, as a drag would.
        slider("Brightness").performSemanticsAction(SemanticsActions.SetProgress) { it(0.2f) }
        rule.eventually { true }
        rule.applyTo("Lock Screen")
        // (239, 108, 0) + 0.2 * 255, clamped to 8 bits.
        assertEquals(listOf(255, 159, 51), pixel(FLAG_LOCK))

        // From the Lock tab, copying matches Home's edits to Lock's and selects the Home tab.
        rule.onNodeWithText("Copy Edits to").performClick()
        rule.eventually { rule.shows("Edits of Lock screen matched to Home screen") }
        rule.onNode(hasText("Home Screen") and isSelectable()).assertIsSelected()
        rule.onNodeWithText("Copy Edits to").performClick()
        // With both sides equal, a second copy only reports that they already match.
        rule.eventually { rule.shows("Edits are already matched") }

        // The second Reset button makes the two screens differ again, so the next copy goes from
        // the selected Home tab to Lock.
        rule.onAllNodesWithContentDescription("Reset")[1].performClick()
        rule.eventually { true }
        rule.onNodeWithText("Copy Edits to").performClick()
        rule.eventually { rule.shows("Edits of Home screen matched to Lock screen") }
    }

    companion object {
        /**
         * Started once per class and shared by its tests through the StubApi rule.
         */
        private val server = StubApiServer().start()
    }
}

/** An image that fails to load when applied (the server has gone) is reported, and apply can be tried again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailFailureTest {
    @get:Rule(order = 0)
    val api = StubApi(server)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun failedImageLoadShowsTheScreenAndTheDialogReopens() {
        rule.openDetail()
        // Stopping the server after the previews have loaded makes the apply's own image load
        // fail.
        server.stop()
        rule.applyTo("Home Screen", done = "Failed to apply wallpaper to Home screen, please try again!")
        // The failure leaves the home wallpaper unset.
        assertNull(shadowOf(WallpaperManager.getInstance(rule.activity)).getBitmap(FLAG_SYSTEM))
        // After the failure the apply dialog must open again for a retry.
        rule.onNodeWithText("Set wallpaper").performClick()
        rule.eventually { rule.shows("Lock & Home screen") }
    }

    companion object {
        /**
         * A server separate from DetailTest's, since this class stops its own.
         */
        private val server = StubApiServer().start()
    }
}
