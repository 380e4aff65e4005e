/*
 * Drives the Account tab of MainActivity end to end under Robolectric: Google sign-in through an
 * activity result, sign-out, account deletion and the settings dialog. The order-0 rule clears the
 * DataStore, signs out of FirebaseAuth, sets up StubApi with no server and installs a fresh
 * WorkManager. Only then does the order-1 compose rule launch the activity. Sign-in is finished by
 * answering the activity's pending startActivityForResult with a crafted Intent. Results are read
 * from toasts, stored preference keys, enqueued work tags, the Room tables and FirebaseAuth's
 * current user, polling the main looper because view-model results arrive there.
 */
package com.garritor.wallpapersidtr

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.work.WorkManager
import app.data.FavouriteEntity
import app.data.UserSessionRepository
import app.data.WallpaperEntity
import app.data.dataStore
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    /**
     * The application object that both rules and tests use; its dataStore and component are read
     * directly, not through the UI.
     */
    private val app = ApplicationProvider.getApplicationContext<IdtrApp>()

    // The DataStore and the sign-in stand-in outlive a test; each test starts signed out.
    @get:Rule(order = 0)
    val signedOut = object : ExternalResource() {
        override fun before() {
            // Removes every preference, so AUTH_STATE_KEY, THEME_KEY and FIT_WALLPAPER_KEY start
            // absent; runBlocking is needed because before() is synchronous.
            runBlocking { app.dataStore.edit { it.clear() } }
            FirebaseAuth.getInstance().signOut()
            // Calls StubApi's setup directly with no server, since this class declares no StubApi
            // rule of its own.
            StubApi(null).before()
            // A fresh WorkManager per test means the work-tag checks in
            // signInWithGoogleThenSignOut only see work enqueued by that test.
            useFreshWorkManager()
        }
    }

    /**
     * Order 1 launches the activity after the signed-out state exists; in the other order the
     * first screen could read the previous test's preferences or user.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads one key from the current DataStore snapshot; returns null when the key was never
     * written.
     */
    private fun <T> stored(key: Preferences.Key<T>) = runBlocking { app.dataStore.data.first()[key] }

    // View-model coroutines resume on the main looper, which waitUntil alone does not run.
    private fun eventually(check: () -> Boolean) = rule.waitUntil(5_000) {
        // Runs all queued main-looper tasks before each check; the wait fails after 5 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        check()
    }

    /**
     * Scrolls the node into view first, so rows lower in a scrolling list can still be clicked.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun openAccount() {
        // isSelectable narrows the match to the navigation item rather than any other node whose
        // text is exactly Account.
        rule.onNode(hasText("Account") and isSelectable()).performClick()
        rule.waitForIdle()
    }

    /**
     * Answers the request the app started: takes the next activity started for result, checks it
     * is the Google sign-in action, and returns RESULT_OK with data, which may be null.
     */
    private fun answerSignIn(data: Intent?) {
        val activity = rule.activity
        // Throws if nothing was started for result, so each call must follow a click on the
        // sign-in button.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        rule.waitForIdle()
    }

    private fun signIn() {
        rule.onNodeWithText("Sign in with Google").performClick()
        val payload = """{"sub":"u1","name":"Ada Lovelace","email":"ada@example.com"}"""
        // Builds a token of three dot-separated parts: a fixed first part, the payload as unpadded
        // single-line URL-safe Base64, and an empty last part; the name and email asserted later
        // come from this payload.
        val token = "e30." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + "."
        answerSignIn(Intent().putExtra("idToken", token))
        // Sign-in completes through coroutines on the main looper, so the Sign out button is
        // polled for rather than asserted at once.
        eventually { rule.onAllNodes(hasText("Sign out")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun signInWithGoogleThenSignOut() {
        openAccount()
        // Signed out, the tab shows the sign-in prompt and every settings row, but no delete
        // action.
        listOf("Sign in to sync favorites", "Account Settings", "Fit wallpaper to center", "Rate Us", "Support Email",
            "Read Our Privacy Policy", "Terms of Service").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Delete My Account").assertDoesNotExist()

        signIn()
        assertEquals("Sign in successful!", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Ada Lovelace").assertExists()
        rule.onNodeWithText("ada@example.com").assertExists()
        rule.onNodeWithText("Delete My Account").assertExists()
        // The session is persisted as the string LOGGED_IN under AUTH_STATE_KEY.
        assertEquals("LOGGED_IN", stored(UserSessionRepository.AUTH_STATE_KEY))
        val workManager = WorkManager.getInstance(app)
        // Sign-in must enqueue both the fetch and the sync favourites work, found here by their
        // tags.
        assertTrue(workManager.getWorkInfosByTag("get-favourite-task").get().isNotEmpty())
        assertTrue(workManager.getWorkInfosByTag("sync-favourite-task").get().isNotEmpty())

        click("Sign out")
        // Waits for the signed-out prompt before checking the toast and the stored state, which
        // change asynchronously.
        eventually { rule.onAllNodes(hasText("Sign in to sync favorites")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Logged out successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals("LOGGED_OUT", stored(UserSessionRepository.AUTH_STATE_KEY))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signInFailuresLeaveTheUserSignedOut() {
        openAccount()
        rule.onNodeWithText("Sign in with Google").performClick()
        // Null result data counts as a cancelled sign-in: no toast at all.
        answerSignIn(null)
        assertNull(ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("Sign in with Google").performClick()
        // A statusCode extra yields an error toast that quotes the code.
        answerSignIn(Intent().putExtra("statusCode", 10))
        assertEquals("Something went wrong, Code: 10", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("Sign in with Google").performClick()
        // A token that cannot be parsed shows an Error state instead of signing in.
        answerSignIn(Intent().putExtra("idToken", "not a token"))
        rule.onNodeWithText("Error").assertExists()
        // Moves the compose clock 1.5 seconds forward so the timed error state can end and the
        // sign-in button return.
        rule.mainClock.advanceTimeBy(1_500)
        eventually { rule.onAllNodes(hasText("Sign in with Google")).fetchSemanticsNodes().isNotEmpty() }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun deleteAccountAsksThenRemovesUserAndData() {
        openAccount()
        signIn()
        // The same Room database the app uses, taken from its component, to seed rows and inspect
        // them after deletion.
        val db = app.component.databaseProvider.get() as IdtrDatabase
        // Room refuses queries on the main thread by default, so seeding runs on Dispatchers.IO.
        runBlocking(Dispatchers.IO) {
            db.paperDao().insert(WallpaperEntity("p1", "Forest", "Nature", "t", "i", "Ana", "2024", true, 1L))
            db.favouriteDao().insert(FavouriteEntity("p1", "Forest", "Nature", "t", "i", "Ana", 1L))
        }

        click("Delete My Account")
        rule.onNodeWithText("Account Deletion Request").assertExists()
        // Cancelling must close the confirmation dialog and leave the account and data in place.
        rule.onNodeWithText("No, Cancel").performClick()
        rule.onNodeWithText("Account Deletion Request").assertDoesNotExist()

        click("Delete My Account")
        rule.onNodeWithText("Yes, Delete").performClick()
        // Deletion runs asynchronously; its success toast marks the point where Firebase and the
        // tables can be checked.
        eventually { ShadowToast.getTextOfLatestToast() == "Account deleted successfully!" }
        assertNull(FirebaseAuth.getInstance().currentUser)
        runBlocking(Dispatchers.IO) {
            // Both the cached wallpaper and the favourite row are removed along with the account.
            assertNull(db.paperDao().getPaper("p1"))
            assertTrue(db.favouriteDao().getAllNow().isEmpty())
        }
        eventually { rule.onAllNodes(hasText("Sign in to sync favorites")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun settingsStoreThemeAndFitAndOpenLinks() {
        openAccount()
        click("Account Settings")
        rule.onNodeWithText("Dark").performClick()
        rule.waitForIdle()
        // The choice is stored as the string DARK under THEME_KEY.
        eventually { stored(UserSessionRepository.THEME_KEY) == "DARK" }
        rule.onNode(hasText("Dark") and isSelectable()).assertIsSelected()
        // The dialog has no buttons: it closes on Back.
        Espresso.pressBack()
        rule.onNodeWithText("Dark").assertDoesNotExist()

        // isToggleable matches the single switch, the fit row's, which starts off because the
        // DataStore was cleared.
        rule.onNode(isToggleable()).assertIsOff()
        click("Fit wallpaper to center")
        // Toggling stores true under FIT_WALLPAPER_KEY, and the switch then reflects it.
        eventually { stored(UserSessionRepository.FIT_WALLPAPER_KEY) == true }
        rule.onNode(isToggleable()).assertIsOn()

        val shadow = shadowOf(rule.activity)
        click("Rate Us")
        // Rate Us must start a view whose data is the app's own store listing.
        assertEquals("https://play.google.com/store/apps/details?id=com.garritor.wallpapersidtr", shadow.nextStartedActivity.dataString)
        click("Support Email")
        // Support Email starts an ACTION_SENDTO intent and the privacy policy an ACTION_VIEW.
        assertEquals(Intent.ACTION_SENDTO, shadow.nextStartedActivity.action)
        click("Read Our Privacy Policy")
        assertEquals(Intent.ACTION_VIEW, shadow.nextStartedActivity.action)
    }
}
