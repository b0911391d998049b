/*
 * Drives the search screen against a local HttpServer bound to the host and port in the
 * storyteller.server property. Each test calls search, which initializes the SDK, opens a story by
 * deep link and follows the started intents from MainActivity to StoryPagerActivity to
 * SearchActivity. It then types a term into the Compose field and presses the IME action. The
 * server shapes its answers by the query: only a query holding barca gets a story, and only one
 * holding goal gets a clip. Tests check the recorded requests and the visible texts.
 */
package com.torsano.ui.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
import com.torsano.ui.pager.StoryPagerActivity
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The SDK's search screen, from a story player's search button: a typed and searched query shows the server's stories for it, or that it found none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {

    /**
     * Full request URIs, path and query, are appended on the server's handler thread and read on
     * the test thread, hence a thread-safe list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    // the SDK's server (storyteller.server) is this machine; search is on in its settings
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // One context on the root path catches every request; the path picks the route and the
            // query only decides what the search answers hold.
            createContext("/") { exchange ->
                requests += exchange.requestURI.toString()
                val body = when (exchange.requestURI.path) {
                    "/api/app/settings" -> """{"features":{"searchEnabled":true}}"""
                    "/api/app/search/suggestions" -> """["barcelona"]"""
                    "/api/app/search/stories" -> if ("barca" !in exchange.requestURI.query) """{"stories":[]}"""
                        else """{"stories":[{"id":"s1","title":"Barca story","pages":[{"id":"p1","type":"image","url":"","showSwipeUpUi":false,"skippable":true}]}]}"""
                    "/api/app/search/clips" -> if ("goal" !in exchange.requestURI.query) "{}"
                        else """{"clips":[{"id":"c1","title":"Goal clip","url":"","collectionId":"search"}]}"""
                    "/api/app/stories/s0" -> """{"id":"s0","title":"Opened story","pages":[{"id":"p0","type":"image","url":"","showSwipeUpUi":false,"skippable":true}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /**
     * Built per test instance but set up only inside search, so MainActivity is created after the
     * SDK has reported ready.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun stopServer() = server.stop(0)

    /**
     * Flattens the semantics tree depth first, each parent before its children, so the text field
     * is found wherever it sits.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Opens the search from a linked story's player, searches [term] and returns the screen's texts once [expected] shows. */
    private fun search(term: String, expected: String): List<String> {
        // The latch blocks for up to 30 s until onSuccess fires; the process lifecycle is moved to
        // STARTED first, as for an app in the foreground.
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // The key ends in the current nanosecond time, so each call passes a different key, for
        // example key-123456789.
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        // a story opened by its link; the search opens from its player's search button
        main.setup().get().handleDeepLink(Uri.parse("fcbapp://open/stories/s0"), false)
        var player: Intent? = null
        // Each round runs pending main-looper work and checks for the intent MainActivity started,
        // then sleeps 50 ms, so the wait ends after about 30 s.
        for (i in 1..600) { shadowOf(Looper.getMainLooper()).idle(); player = shadowOf(main.get()).nextStartedActivity; if (player != null) break; Thread.sleep(50) }
        // Robolectric does not launch started activities itself, so the captured intent is
        // replayed into a new StoryPagerActivity.
        val pager = Robolectric.buildActivity(StoryPagerActivity::class.java, player).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        pager.findViewById<View>(R.id.storyteller_story_fragment_search_btn).performClick()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(pager).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        // single fails unless exactly one SearchFragment is attached; its root view must hold the
        // Compose host as first child.
        val compose = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
            .requireView().let { it as ViewGroup }.getChildAt(0) as RootForTest
        // no frames are drawn here: the screen is laid out and drawn by hand (a LazyColumn composes its items on a draw)
        val frame = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.measureAndLayoutForTest()
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        frame()

        // the user types the query and presses the keyboard's search key (the field offers it once it holds text)
        val field = { nodes(compose.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.SetText in it.config } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(term))
        frame()
        // The field is looked up again, so the IME action is read from the tree as recomposed
        // after the text was set.
        field().config[SemanticsActions.OnImeAction].action!!()

        var texts = emptyList<String>()
        // Up to 1500 frames with a 20 ms real sleep each, about 30 s; if expected never shows, the
        // last texts are still returned so the caller's assertion prints them.
        for (i in 1..1500) {
            frame()
            texts = StartLauncher.visibleTexts(root)
            if (expected in texts) break
        }
        return texts
    }

    @Test
    fun aSearchedQueryShowsTheServersStoriesForIt() {
        val texts = search("barca", "Barca story")
        // Requests keep their query, so this checks that the term reached the stories endpoint as
        // searchTerm.
        assertTrue(requests.toString(), requests.any { it.startsWith("/api/app/search/stories?searchTerm=barca") })
        assertTrue(texts.toString(), "Barca story" in texts)
    }

    @Test
    fun aSearchThatMatchesNothingSaysSo() {
        val texts = search("nothing", "No stories found")
        assertTrue(texts.toString(), "No stories found" in texts)
    }

    @Test
    fun aSearchThatFindsClipsButNoStoriesStillShowsTheClips() {
        // goal has no barca, so the stories answer is empty and No stories found shows, while the
        // clips answer holds Goal clip, so the Clips text must show as well.
        val texts = search("goal", "No stories found")
        assertTrue(texts.toString(), "Clips" in texts)
    }
}
