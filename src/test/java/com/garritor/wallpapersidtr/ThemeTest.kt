/*
 * Launches MainActivity once for each stored theme value and decides from one drawn pixel whether
 * the background came up dark. It also checks that the status-bar icons are light exactly when the
 * background is light. Stored DARK and LIGHT give dark and light screens, and with no value or
 * FOLLOW_SYSTEM under a night configuration the screen is dark.
 */
package com.garritor.wallpapersidtr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.data.UserSessionRepository
import app.data.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    @get:Rule(order = 0)
    val api = StubApi(null)

    /**
     * The rule is empty because ActivityScenario launches the activity itself, as often as a test
     * needs; the rule is only used to wait for idle.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<IdtrApp>()

    // Whether the screen comes up dark: a pixel of the background beside the grid, and the
    // status bar's icons.
    private fun launchIsDark(theme: String?): Boolean = runBlocking {
        // Null clears every stored preference, not just the theme, so no value from an earlier
        // launch stays behind.
        app.dataStore.edit { if (theme == null) it.clear() else it[UserSessionRepository.THEME_KEY] = theme }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            var dark = false
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val pixel = bitmap.getPixel(2, root.height / 2)
                // Luminance runs from 0 for black to 1 for white, so anything below half counts as
                // dark.
                dark = Color.luminance(pixel) < 0.5f
                val lightBars = WindowCompat.getInsetsController(activity.window, root).isAppearanceLightStatusBars
                assertEquals(!dark, lightBars)
            }
            dark
        }
    }

    @Test
    fun storedThemeDecidesDarkOrLight() {
        assertEquals(true, launchIsDark("DARK"))
        assertEquals(false, launchIsDark("LIGHT"))
    }

    @Test
    @Config(qualifiers = "night")
    fun systemThemeAppliesWhenNoneIsStored() {
        assertEquals(true, launchIsDark(null))
        assertEquals(true, launchIsDark("FOLLOW_SYSTEM"))
    }
}
