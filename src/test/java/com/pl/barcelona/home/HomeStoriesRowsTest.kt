/*
 * Serves the Storyteller SDK from a local HTTP server at the address in the storyteller.server
 * system property, and records the query of each /api/app/stories request. The test first moves
 * the process lifecycle to STARTED, initializes the SDK and waits for its success callback. It
 * then builds MainActivity and replaces the HomeViewModel's state with two stories rows for
 * different categories, followed by a collection widget. Finally it advances the main looper and
 * draws the window until both rows' stories are visible and both categories have been requested,
 * then checks the queries and texts.
 */
package com.pl.barcelona.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.nam.FcbHomeNamScreenState
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.NamWidgetPresentationWrapper
import com.pl.barcelona.nam_data.widgets.CategoriesWidgetData
import com.pl.barcelona.nam_data.widgets.CollectionWidgetData
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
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

/** The home's Storyteller stories rows: each row asks for its categories as categories and keeps its own stories. */
@RunWith(RobolectricTestRunner::class)
class HomeStoriesRowsTest {

    /**
     * A copy-on-write list, because the server's thread appends while the test thread iterates it
     * with any and filter.
     */
    private val requests = CopyOnWriteArrayList<String>()

    // the SDK's server (storyteller.server) is this machine: a story for each category
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // The root context receives every path. Only stories requests are recorded and given
            // stories; any other path gets an empty JSON object.
            createContext("/") { exchange ->
                val query = exchange.requestURI.query.orEmpty()
                if (exchange.requestURI.path == "/api/app/stories") requests += query
                // A query containing categories=women gets "Women story"; every other query,
                // including one naming no category, gets "First team story". So the two titles
                // show apart only if each row asks with its own category.
                val title = if ("categories=women" in query) "Women story" else "First team story"
                val body = when (exchange.requestURI.path) {
                    "/api/app/stories" ->
                        """{"stories":[{"id":"$title","title":"$title","pages":[{"id":"p-$title","type":"image","url":"","showSwipeUpUi":false,"skippable":true}]}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun eachStoriesRowShowsItsOwnCategorysStories() {
        // Counted down by the SDK's onSuccess; the 30-second await fails the test if
        // initialization never succeeds.
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // Initialization has to complete before the activity is built; the key differs on each run
        // because it is built from System.nanoTime().
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the fragment transactions run, so HomeFragment is attached before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // A CategoriesWidgetData with identifier storyteller-stories and one categories property,
        // wrapped with the flag true as every widget here is.
        fun row(title: String, category: String) = NamWidgetPresentationWrapper(
            CategoriesWidgetData(NamWidgetEntity(title, "storyteller-stories", mapOf("categories" to category)), DefaultWidget.INSTANCE), true)
        // the list's last item is always its web view
        val last = CollectionWidgetData(NamWidgetEntity("Last", "storytellerClips", emptyMap()), DefaultWidget.INSTANCE)
        // setScreenState runs this block on the current state. The cast throws unless that state
        // is an FcbHomeNamScreenState. The copy clears isLoading and replaces the whole widget
        // list with the two rows and the last item.
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false,
                widgetDataList = listOf(row("Top", "first-team"), row("Women", "women"), NamWidgetPresentationWrapper(last, true)))
        }

        // the rows load off the main thread; the home's list composes its items when drawn
        val root = activity.window.decorView
        // Sized from the decor view after setup; Bitmap.createBitmap throws if either size is
        // zero.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var texts = emptyList<String>()
        // Up to 600 passes of 100 ms looper time and 50 ms of real sleep, about 30 s of waiting at
        // most. The loop stops once both titles are visible and both categories have been asked
        // for.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            // Recomputed after each draw, so the texts asserted at the end are those of the last
            // pass.
            texts = StartLauncher.visibleTexts(root)
            // (the SDK may show stories it holds before its rows' requests reach the server)
            if ("First team story" in texts && "Women story" in texts &&
                requests.any { "categories=first-team" in it } && requests.any { "categories=women" in it }) break
            Thread.sleep(50)
        }
        // Repeated after the loop so that a timeout reports every recorded query.
        assertTrue(requests.toString(), requests.any { "categories=first-team" in it } && requests.any { "categories=women" in it })
        // its rows' own requests (those naming its categories; the SDK's port may also get a late request of an earlier test's screen)
        assertTrue(requests.toString(), requests.filter { "first-team" in it || "women" in it }.none { "storyIds" in it })
        // Checked against the last pass's texts; the message shows them on failure.
        assertTrue(texts.toString(), "First team story" in texts && "Women story" in texts)
    }
}
