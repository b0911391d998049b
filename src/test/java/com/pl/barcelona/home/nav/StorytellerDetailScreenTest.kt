/*
 * Serves the Storyteller SDK from a local server at the storyteller.server address.
 * /api/app/stories is answered with two one-page stories, and each such request's query is
 * recorded. The test starts the process lifecycle, initializes the SDK and waits for its success,
 * then sets a bare ComponentActivity's content to StorytellerDetailScreen for two comma-joined
 * categories. It polls until the second title is visible and one recorded query names both
 * categories, then asserts both titles and that request.
 */
package com.pl.barcelona.home.nav

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A home widget's "view all" screen: the SDK's stories grid loads the categories' stories and shows a tile each (a story without pages is left out of a list, so each has one). */
@RunWith(RobolectricTestRunner::class)
class StorytellerDetailScreenTest {

    /**
     * Appended on the server's thread and read by asked on the test thread, both under the list's
     * lock.
     */
    private val requests = mutableListOf<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // Only paths under /api/app/ reach this handler; any of them other than
            // /api/app/stories gets an empty JSON object.
            createContext("/api/app/") { exchange ->
                val path = exchange.requestURI.path
                val body = if (path == "/api/app/stories") {
                    synchronized(requests) { requests += exchange.requestURI.query.orEmpty() }
                    "{\"stories\":[{\"id\":\"s1\",\"title\":\"First story\",\"pages\":[{\"id\":\"p1\",\"type\":\"image\",\"url\":\"\",\"showSwipeUpUi\":false,\"skippable\":true}]},{\"id\":\"s2\",\"title\":\"Second story\",\"pages\":[{\"id\":\"p2\",\"type\":\"image\",\"url\":\"\",\"showSwipeUpUi\":false,\"skippable\":true}]}]}"
                } else "{}"
                // The length sent below is the byte count, so any non-ASCII text would still be
                // declared correctly.
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun theGridShowsATileForEachStoryOfTheCategories() {
        val loaded = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // Must succeed before the screen is composed; the 30-second await fails the test
        // otherwise.
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { loaded.countDown() })
        assertTrue(loaded.await(30, TimeUnit.SECONDS))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // contentId is one comma-separated string, and asked below requires a single query that
        // mentions both of its parts.
        activity.setContent { StorytellerDetailScreen(contentId = "first-team,women", isStories = true) }
        // Both are lambdas, so each call re-reads the current window and the current request list.
        val texts = { StartLauncher.visibleTexts(activity.window.decorView) }
        val asked = { synchronized(requests) { requests.any { it.contains("first-team") && it.contains("women") } } }
        // Always runs 600 iterations with no break: while the title or the request is missing, a
        // pass idles the looper and sleeps 50 ms, up to about 30 s. Once both hold, the remaining
        // passes do nothing.
        repeat(600) { if (!texts().contains("Second story") || !asked()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        // Both story titles must be visible; a story is only listed because each served one has a
        // page.
        assertTrue(texts().toString(), texts().containsAll(listOf("First story", "Second story")))
        // its own request asks for both categories (the SDK's port may also get a late request of an earlier test's screen)
        assertTrue(requests.toString(), asked())
    }
}
