/*
 * Checks that each deep-link form opens the right screen. A local HttpServer, bound to the host
 * and port in the storyteller.server system property, records every request URI. It answers three
 * known paths with story JSON built by story() and any other path with "{}". Each test hands a
 * link to MainActivity.handleDeepLink or Storyteller.openDeepLink, and started() pumps the main
 * looper until Robolectric records an Activity start. The server and activity are fields, so every
 * test method gets a fresh server that starts listening before MainActivity is created and is
 * stopped in stopServer.
 */
package com.torsano

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.pl.barcelona.MainActivity
import com.sun.net.httpserver.HttpServer
import di.DependencyGraph
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's links as the app opens them (MainActivity.handleDeepLink; a category link through Storyteller.openDeepLink):
 * a story, page or category link asks the server for its story and opens the player on it (a page link on that page);
 * both clips forms open the clip screen on their clip or collection.
 */
@RunWith(RobolectricTestRunner::class)
class StorytellerLinksTest {

    /**
     * The server's handler thread appends while the test thread reads with any and toString, so
     * the list must tolerate concurrent access.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /**
     * Emits one page object per given id, all sharing one type; for example story("s2", "p1",
     * "p2", type = "poll") gives story s2 with poll pages p1 then p2.
     */
    private fun story(id: String, vararg pages: String, type: String = "image") = """{"id":"$id","title":"Story $id","pages":[""" +
        pages.joinToString(",") { """{"id":"$it","type":"$type","url":"","showSwipeUpUi":false,"skippable":true}""" } + "]}"

    // the SDK's server (storyteller.server) is this machine; the category's feed is one page (no cursor)
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // A single context at "/" catches every path, and the full request URI including its
            // query is recorded, which lets the category case match on "categories=first-team".
            createContext("/") { exchange ->
                requests += exchange.requestURI.toString()
                // The choice is made on the path alone, so "/api/app/stories" answers whatever
                // query the category request carries.
                val body = when (exchange.requestURI.path) {
                    "/api/app/stories/s1" -> story("s1", "p1")
                    "/api/app/pages/p2/story" -> story("s2", "p1", "p2", type = "poll")
                    "/api/app/stories" -> """{"stories":[${story("s3", "p3")}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The declared length is the exact byte count of the body, so the client reads a
                // complete response.
                exchange.sendResponseHeaders(200, body.size.toLong())
                // Closing the response body ends the exchange.
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /**
     * Built after the server field has started, and setup() takes it through create, start and
     * resume, so the activity can handle links right away.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stopServer() = server.stop(0)

    /**
     * Returns the next Activity that MainActivity started, or null after up to 600 rounds of
     * idling the main looper and sleeping 50 ms (about 30 s). nextStartedActivity consumes the
     * intent it returns, so each call sees only a newer start.
     */
    private fun started(): Intent? {
        for (i in 1..600) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun storyPageAndCategoryLinksAskForTheirStoryAndOpenThePlayerOnIt() {
        // StorytellerTest shows that initialize waits for a started process lifecycle, so the
        // state is set to STARTED before the call and the latch then waits for onSuccess.
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        // The stories data model the player reads, used below to see which story and page became
        // active.
        val model = DependencyGraph.getInstance().apiService.get().storiesDataModel
        // Each triple gives a link, a substring that some recorded request must contain, and the
        // story id expected to become active.
        for ((link, request, story) in listOf(
            Triple("fcbapp://open/stories/s1", "/api/app/stories/s1", "s1"),
            Triple("fcbapp://open/pages/p2", "/api/app/pages/p2/story", "s2"),
            Triple("fcbapp://open/category/first-team", "categories=first-team", "s3"),
        )) {
            // Category links go through Storyteller.openDeepLink; the story and page links go
            // through MainActivity.handleDeepLink.
            if ("category" in link) Storyteller.openDeepLink(activity, link) else activity.handleDeepLink(Uri.parse(link), false)
            assertEquals(link, "com.torsano.ui.pager.StoryPagerActivity", started()?.component?.className)
            // The recorded request list is the failure message, so a failure shows what was
            // actually asked.
            assertTrue(requests.toString(), requests.any { request in it })
            assertEquals(link, story, model.activeStory.value?.id)
            // For the page link, story s2's active page is p2 and not its first page p1.
            if ("pages" in link) assertEquals("p2", model.storiesData["s2"]?.activePage?.value?.id)
        }
    }

    @Test
    fun bothClipsLinksOpenTheClipScreenOnTheirClipOrCollection() {
        // A clips link with a collectionId query names both a clip and its collection.
        activity.handleDeepLink(Uri.parse("fcbapp://open/clips/c2?collectionId=reels"), false)
        val clip = started()!!
        assertEquals("com.torsano.cliprefactoring.presentation.clip.ClipPhoneActivity", clip.component?.className)
        // The clip id and collection id extras are compared as one pair.
        assertEquals("c2" to "reels", clip.getStringExtra("ARG_CLIP_ID") to clip.getStringExtra("ARG_CLIP_COLLECTION_ID"))

        // This form gives only the collection, as the last path segment.
        activity.handleDeepLink(Uri.parse("fcbapp://clips/reels"), false)
        val collection = started()!!
        assertEquals("com.torsano.cliprefactoring.presentation.clip.ClipPhoneActivity", collection.component?.className)
        // Without a clip, the clip id extra is an empty string rather than absent.
        assertEquals("" to "reels", collection.getStringExtra("ARG_CLIP_ID") to collection.getStringExtra("ARG_CLIP_COLLECTION_ID"))
    }
}
