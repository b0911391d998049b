/*
 * Runs the main activity on the reels tab against a local HTTP server at the storyteller.server
 * address and follows a clip's category end to end. The server logs each request's path and query
 * in requests. It answers the paged clips path and the clip search path with one clip each, and
 * every other path with an empty JSON object. The test reads the clips fragment's Compose tree
 * through semantics nodes and taps the category picture. It waits for the category's clips and its
 * stories search, then taps the follow button and waits for it to read selected.
 */
package app.reels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.ui.pager.StorytellerClipsFragment
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A clip's followable category: a tap on the clip's category swipes the category's screen in beside the clip
 * list; it lists the category's clips from the clips server and its follow button follows the category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
class FollowableCategoryTest {

    /**
     * The server thread appends while the test thread reads, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // One context at the root catches every path.
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // A request with no query is logged with a trailing ?null; the test's prefix
                // checks expect the query right after the path.
                requests += path + "?" + exchange.requestURI.query
                val body = when {
                    // Both clips list goals as their followable category, which is what the
                    // category screen searches by.
                    path.endsWith("/clips/paged") ->
                        """{"clips":[{"id":"c1","title":"Goal of the week","url":"${uri}media/c1.mp4","collectionId":"reels","followableCategories":["goals"]}]}"""
                    path == "/api/app/search/clips" ->
                        """{"clips":[{"id":"g1","title":"Best goals","url":"${uri}media/g1.mp4","collectionId":"goals","followableCategories":["goals"]}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The declared length is the encoded byte count that the next line writes.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Flattens a semantics subtree depth-first, each parent before its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    @Test
    fun aClipsCategoryOpensItsScreenWhichListsItsClipsAndFollowsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the reels item and then idling adds the clips fragment before it is looked up.
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_reels
        shadowOf(Looper.getMainLooper()).idle()
        val clips = activity.supportFragmentManager.findFragmentById(R.id.reels_container) as StorytellerClipsFragment
        // The fragment view's first child is used as the Compose host, which gives layout and
        // semantics access.
        val compose = (clips.requireView() as ViewGroup).getChildAt(0) as RootForTest
        val root = clips.requireView()
        // lazy lists compose their items only once the root is drawn
        val bitmap = Bitmap.createBitmap(360, 900, Bitmap.Config.ARGB_8888)
        // Each of up to 600 rounds advances the looper 100 ms, lays out, draws into the bitmap and
        // sleeps 50 ms for work on other threads. It stops once until holds; it never fails by
        // itself, so each wait is followed by an assertion.
        fun settle(until: () -> Boolean) {
            for (i in 1..600) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.measureAndLayoutForTest()
                root.draw(Canvas(bitmap))
                if (until()) break
                Thread.sleep(50)
            }
        }
        // Reads the unmerged tree, so descriptions and actions are seen on the node that holds
        // them.
        fun all() = nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = StartLauncher.visibleTexts(root)
        // a tile's content description carries its title
        fun tiles() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }

        // the clip shows with its category
        settle { "goals" in texts() }
        assertTrue(texts().toString(), "Goal of the week" in texts() && "goals" in texts())

        // a tap on the category's picture opens its screen: its sections, and the category's clips from the search server
        var picture: SemanticsNode? = all().first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Category") == true }
        // Climbs from the described node to its nearest ancestor that has a click action, since
        // the description and the click can sit on different nodes.
        while (picture != null && picture.config.getOrNull(SemanticsActions.OnClick) == null) picture = picture.parent
        // Invokes the click action directly rather than through a touch event.
        picture!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both the tile from the clip search and the stories search request.
        settle { tiles().any { "Best goals" in it } && requests.any { it.startsWith("/api/app/search/stories?searchTerm=goals") } }
        assertTrue(texts().toString(), "Clips" in texts() && "Stories" in texts())
        // both ask for the category (by its id, its title here)
        assertTrue(requests.toString(), requests.any { it.startsWith("/api/app/search/clips?query=goals") })
        // The clips search uses the parameter query; the stories search uses searchTerm.
        assertTrue(requests.toString(), requests.any { it.startsWith("/api/app/search/stories?searchTerm=goals") })
        assertTrue(tiles().toString(), tiles().any { "Best goals" in it })

        // its follow button follows the category: the button shows it followed
        val follow = all().single { it.config.getOrNull(SemanticsProperties.Selected) != null }
        // The single node carrying a Selected property is taken as the follow button; it must
        // start unselected.
        assertEquals(false, follow.config[SemanticsProperties.Selected])
        follow.config[SemanticsActions.OnClick].action!!.invoke()
        settle { all().any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
        // After the tap, any selected node counts as the button now showing the category followed.
        assertTrue(all().any { it.config.getOrNull(SemanticsProperties.Selected) == true })
    }
}
