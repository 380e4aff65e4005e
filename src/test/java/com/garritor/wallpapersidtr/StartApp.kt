/*
 * A companion starts one StubApiServer when the class loads, and the StubApi rule, ordered before
 * the compose rule, points the app at it. The test first waits for the content to settle. It then
 * walks the unmerged semantics tree and draws the decor view into a bitmap.
 */
package com.garritor.wallpapersidtr

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubApiServer

/**
 * The README's start command (not part of the test suite): starts the stub API, boots IdtrApp and
 * MainActivity under Robolectric, prints the texts on screen and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule(order = 0)
    val api = StubApi(server)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Up once the first wallpaper cards and their images are in.
        val card = SemanticsMatcher("a wallpaper card") { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("favourite_") == true }
        val loading = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        rule.waitUntil(20_000) { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        // This wait starts only after a card exists, so a screen that has not begun loading cannot
        // pass it; each wait throws after 20 seconds.
        rule.waitUntil(20_000) { rule.onAllNodes(loading).fetchSemanticsNodes().isEmpty() }
        println("Screen texts:")
        printTexts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode(), "")
        val root = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { root.draw(Canvas(bitmap)) }
        val out = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 is ignored.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    /**
     * Prints a node's texts and then its content descriptions in brackets on one line, for example
     * "Home [icon]". A node with neither prints nothing, but its children still print two spaces
     * deeper.
     */
    private fun printTexts(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
        if (texts.isNotEmpty()) println(indent + texts.joinToString(" "))
        node.children.forEach { printTexts(it, "$indent  ") }
    }

    companion object {
        private val server = StubApiServer().start()
    }
}
