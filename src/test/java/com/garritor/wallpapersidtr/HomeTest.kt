/*
 * Tests the home grid against a StubApiServer: the first page loaded from the API into Room,
 * paging on scroll, pull to refresh, category chips, search, and the error item when no API is
 * reachable. Both classes put the StubApi rule at order 0, so the activity launched by the order-1
 * rule talks to the intended server, or to none in HomeErrorTest. Checks count substrings in the
 * server's request log and wait for cards, found by their content descriptions. HomeTest's server
 * is started once and shared by all its tests, so counts are compared before and after an action
 * rather than as totals.
 */
package com.garritor.wallpapersidtr

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubApiServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0)
    val api = StubApi(server)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to 10 seconds for a node whose content description is exactly this title.
     */
    private fun waitFor(description: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A substring match over the log, so a short part such as search=Nature counts every request
     * containing it.
     */
    private fun requests(part: String) = server.requests.count { part in it }

    /**
     * hasClickAction skips the non-clickable copy of a category name shown while that category is
     * open.
     */
    private fun chip(name: String) = rule.onNode(hasText(name) and hasClickAction())

    /**
     * Takes the first node that can scroll to an index as the grid; a getter, so each use queries
     * the current tree.
     */
    private val grid get() = rule.onAllNodes(hasScrollToIndexAction()).onFirst()

    @Test
    fun gridPagesFromTheApiThroughRoomAndRefreshes() {
        waitFor("Dotted Grid")
        listOf("Recent", "Nature", "City", "Abstract").forEach { rule.onNodeWithText(it).assertExists() }
        assertTrue(requests("GET /api/v1/papers/?page=1&search=&ordering=-created") > 0)
        val db = rule.activity.application.let { (it as IdtrApp).component.databaseProvider.get() as IdtrDatabase }
        // At least ten rows for the empty search reached Room, so the first page went through the
        // database.
        assertTrue(runBlocking(Dispatchers.IO) { db.searchDao().countResults("") } >= 10)

        // Grid items: search field, spacer, chips, title row, then the cards.
        grid.performScrollToIndex(13)
        // Scrolling to index 13 must make the pager ask for page 2.
        rule.waitUntil(10_000) { requests("page=2&search=&ordering=-created") > 0 }
        waitFor("Blue Waves")

        grid.performScrollToIndex(0)
        val pageCalls = requests("page=1&search=&ordering=-created")
        val categoryCalls = requests("GET /api/v1/categories/")
        // Swiping down at the top refreshes: page 1 and the categories must each be fetched
        // exactly once more.
        grid.performTouchInput { swipeDown() }
        rule.waitForIdle()
        rule.waitUntil(10_000) { requests("page=1&search=&ordering=-created") == pageCalls + 1 }
        assertEquals(categoryCalls + 1, requests("GET /api/v1/categories/"))
    }

    @Test
    fun categoryChipFiltersAndBackReturnsToRecent() {
        waitFor("Nature")
        chip("Nature").performClick()
        waitFor("Spring Garden")
        rule.onNodeWithContentDescription("Back").assertIsDisplayed()
        // While a category is open its name shows as plain text, and only Nature requests are
        // made.
        rule.onNode(hasText("Nature") and !hasClickAction()).assertExists()
        assertTrue(requests("search=Nature") > 0)
        rule.onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().let { assertEquals(0, it.size) }

        // Clicking the open category's chip again closes it and returns to Recent.
        chip("Nature").performClick()
        waitFor("Dotted Grid")
        rule.onNodeWithContentDescription("Back").assertDoesNotExist()

        chip("City").performClick()
        waitFor("Night Skyline")
        // System Back must close the category just as the chip did.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Dotted Grid")
        rule.onNodeWithContentDescription("Back").assertDoesNotExist()
    }

    @Test
    fun searchFiltersClearRestoresAndNoMatchSaysNoResults() {
        waitFor("Dotted Grid")
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("sunset")
        field.performImeAction()
        waitFor("Sunset Meadow")
        // While a search is active the category chips are hidden and other cards are filtered out.
        rule.onNodeWithText("Recent").assertDoesNotExist()
        assertEquals(0, rule.onAllNodesWithContentDescription("Dotted Grid").fetchSemanticsNodes().size)

        // Clicking the Search icon clears the query and restores the grid and its chips.
        rule.onNodeWithContentDescription("Search").performClick()
        waitFor("Dotted Grid")
        rule.onNodeWithText("Recent").assertExists()

        field.performTextInput("zzzz")
        field.performImeAction()
        // A query with no match shows the No Results item instead of cards.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("No Results")).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        /**
         * Started once and shared by all tests of this class.
         */
        private val server = StubApiServer().start()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeErrorTest {
    /**
     * With no server the first load fails, so the grid shows its error item instead of cards.
     */
    @get:Rule(order = 0)
    val api = StubApi(null)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun failingLoadShowsTheErrorItem() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Something went wrong, Please try again later!")).fetchSemanticsNodes().isNotEmpty() }
    }
}
