/*
 * Tests favourites: marking wallpapers from the grid or the Favourites tab, the resulting Room
 * rows, and the POSTs sent to the API when signed in. FavouritesBase holds the shared setup; its
 * order-0 rule signs out, points the app at the subclass's server or none, and installs a fresh
 * WorkManager before the order-1 rule launches the activity. signIn goes straight through
 * FirebaseAuth rather than the UI. eventually mixes main-looper idling, compose idling and real
 * sleeps, so results from workers on other threads can arrive. Requests are counted from the
 * server's log to show which actions reach the network.
 */
package com.garritor.wallpapersidtr

import android.os.Looper
import android.util.Base64
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.FavouriteEntity
import app.data.WallpaperEntity
import androidx.work.WorkManager
import app.work.favourites.GetFavouritesEnqueuer
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubApiServer

abstract class FavouritesBase {
    /**
     * Given by the subclass and read only in before(), after construction has finished, so the
     * override's value is set by then; null leaves the app with no server.
     */
    protected abstract val server: StubApiServer?

    // Signed out, with the app pointed at the API and a WorkManager of its own, before the activity starts.
    @get:Rule(order = 0)
    val setUp = object : ExternalResource() {
        override fun before() {
            FirebaseAuth.getInstance().signOut()
            StubApi(server).before()
            useFreshWorkManager()
        }
    }

    // The workers read the user when they are built.
    protected fun signIn(uid: String) {
        // Encodes a payload holding only the sub claim as URL-safe Base64 on one line.
        val payload = Base64.encodeToString("""{"sub":"$uid"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // Signs in with a token of a fixed first part, this payload and an empty last part, then
        // reads the task's result; must run before any work that reads the user is enqueued.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$payload.", null)).result
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Lazy, so the database is fetched from the app component only on first use in a test.
     */
    protected val db by lazy { ApplicationProvider.getApplicationContext<IdtrApp>().component.databaseProvider.get() as IdtrDatabase }

    // Workers and view-model coroutines report back through the main looper.
    protected fun eventually(check: () -> Boolean) {
        // A real-time deadline, because worker and network threads do not follow compose's clock;
        // each round idles the main looper and compose, checks, then sleeps 50 ms.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            if (check()) return
            // With a Boolean and a message, check resolves to the standard library function, not
            // the parameter, and throws IllegalStateException once the 10 seconds pass.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(50)
        }
    }

    /**
     * Runs Room calls on Dispatchers.IO, off the main thread, and returns their value.
     */
    protected fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    protected fun openFavourites() {
        rule.onNode(hasText("Favourites") and isSelectable()).performClick()
        rule.waitForIdle()
    }
}

@RunWith(RobolectricTestRunner::class)
class FavouritesTest : FavouritesBase() {
    override val server: StubApiServer? = shared

    /**
     * Counts log lines equal to this exact request, so favourites and favourites/sync are counted
     * apart.
     */
    private fun posts(path: String) = shared.requests.count { it == "POST /api/v1/$path" }

    @Test
    fun signedOutHeartMarksLocallyAndTheTabListsAndUnmarksIt() {
        eventually { rule.onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().isNotEmpty() }
        // A baseline, so only POSTs made after this point are compared.
        val postsBefore = posts("favourites")
        // The heart's test tag carries the wallpaper id.
        rule.onNodeWithTag("favourite_p24").performClick()
        eventually { io { db.favouriteDao().getFavourite("p24") } != null }
        assertTrue(io { db.paperDao().getPaper("p24").isInFavourite })
        // Signed out, marking stays local: no favourites POST was made.
        assertEquals(postsBefore, posts("favourites"))

        openFavourites()
        rule.onNodeWithText("Favorites").assertExists()
        rule.onNodeWithContentDescription("Sync").assertExists()
        rule.onNodeWithTag("favourite_p24").performClick()
        // Unmarking on the tab removes the card and, below, the table row.
        eventually { rule.onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().isEmpty() }
        assertEquals(null, io { db.favouriteDao().getFavourite("p24") })
    }

    @Test
    fun signedInHeartPostsThenSyncUploadsAndServerFavouritesArrive() {
        eventually { rule.onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().isNotEmpty() }
        signIn("u1")
        // As after a sign-in: the user's server favourites (p2) reach the local table.
        GetFavouritesEnqueuer(WorkManager.getInstance(rule.activity)).enqueueGetFavourites()
        eventually { io { db.favouriteDao().getFavourite("p2") } != null }
        rule.onNodeWithTag("favourite_p24").performClick()
        eventually { io { db.favouriteDao().getFavourite("p24") } != null }
        // Signed in, the heart also sends exactly one favourites POST.
        eventually { posts("favourites") == 1 }

        openFavourites()
        eventually { rule.onAllNodes(hasContentDescription("Mountain Lake")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Dotted Grid").assertExists()
        // Freezing the compose clock keeps the transient Refreshing favorites... text on screen;
        // five idle-and-frame steps let the click render before the assertion.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithContentDescription("Sync").performClick()
        repeat(5) { rule.waitForIdle(); rule.mainClock.advanceTimeByFrame() }
        rule.onNodeWithText("Refreshing favorites...").assertExists()
        rule.mainClock.autoAdvance = true
        // With the clock running again, waits for at least two sync POSTs to reach the server.
        eventually { posts("favourites/sync") >= 2 }
    }

    companion object {
        private val shared = StubApiServer().start()
    }
}

// With the API unreachable, a favourite's post fails.
@RunWith(RobolectricTestRunner::class)
class FavouritesOfflineTest : FavouritesBase() {
    /**
     * No server, so every API call from this class fails.
     */
    override val server: StubApiServer? = null

    @Test
    fun failedPostFromTheTabSaysNoInternet() {
        signIn("u1")
        // Resolves the lazy database here on the test thread, not inside the IO block.
        val db = db
        io {
            // Seeds a cached wallpaper and its favourite row so the tab has a card without any
            // network.
            db.paperDao().insert(WallpaperEntity("p7", "Desert Dunes", "Nature", "t", "i", "Ana", "2024", true, 5L))
            db.favouriteDao().insert(FavouriteEntity("p7", "Desert Dunes", "Nature", "t", "i", "Ana", 5L))
        }
        openFavourites()
        eventually { rule.onAllNodesWithContentDescription("Desert Dunes").fetchSemanticsNodes().isNotEmpty() }
        // Unmarking while signed in sends a request; its failure must produce the no-connection
        // toast.
        rule.onNodeWithTag("favourite_p7").performClick()
        eventually { ShadowToast.getTextOfLatestToast() == "Oops. Looks like there's no internet connection. Please try again later!" }
    }
}
