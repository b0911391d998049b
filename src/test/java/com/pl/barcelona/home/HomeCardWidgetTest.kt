/*
 * Drives the real MainActivity with its home list replaced by storytellerCard widgets. A local
 * HTTP server bound to the storyteller.server address serves the "club-cards" collection and "{}"
 * for every other path under /api/app/. Each test sets the home view model's screen state
 * directly, then polls for up to 600 rounds. Every round idles the main looper, draws the decor
 * view onto a bitmap canvas (which makes Compose lay out the list) and reads the visible texts.
 * The tests check three things: the card's texts show, two equal widgets lay out, and a pause
 * followed by a resume requests the collection again.
 */
package com.pl.barcelona.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.nam.FcbHomeNamScreenState
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.NamWidgetPresentationWrapper
import com.pl.barcelona.nam_data.widgets.TitleWidgetData2
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's Storyteller card widget (NAM "storytellerCard"): it loads its card collection from the SDK's server and shows the card. */
@RunWith(RobolectricTestRunner::class)
class HomeCardWidgetTest {

    /**
     * The server's handler thread writes here and the test thread reads, so every access
     * synchronizes on the list.
     */
    private val requested = mutableListOf<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/api/app/") { exchange ->
                val path = exchange.requestURI.path
                synchronized(requested) { requested += path }
                // Only "/api/app/cards/club-cards" gets a card. Its image URL points back at this
                // server under /img/, a path outside the context registered here.
                val body = when (path) {
                    "/api/app/cards/club-cards" -> """{"id":"club-cards","name":"Club","orderingMode":"static","cards":[{"id":"c1",
                        "title":"Match day","subtitle":"Tickets on sale now","buttonText":"Buy",
                        "background":{"type":"image","assetUrl":"http://${uri.host}:${uri.port}/img/c1.png"},"aspectRatio":"16:9"}]}"""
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
    fun theCardWidgetShowsTheCollectionsCard() {
        // setup() creates, starts and resumes the activity. Idling then runs its posted work, so
        // HomeFragment is attached before it is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // The collectionId param names the collection that the first test then expects to be
        // fetched as /api/app/cards/club-cards.
        val card = TitleWidgetData2(NamWidgetEntity("Cards", "storytellerCard", mapOf("collectionId" to "club-cards")), DefaultWidget.INSTANCE)
        // the list's last item is always its web view
        val last = TitleWidgetData2(NamWidgetEntity("Last", "storytellerCard", emptyMap()), DefaultWidget.INSTANCE)
        // setScreenState takes a reducer over the current state; the cast assumes the home model's
        // state is an FcbHomeNamScreenState.
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false,
                widgetDataList = listOf(NamWidgetPresentationWrapper(card, true), NamWidgetPresentationWrapper(last, true)))
        }

        // the collection loads off the main thread: let the main looper run (and Compose lay out, which it does when
        // drawn) until the card shows
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so each draw covers the whole window.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var texts = emptyList<String>()
        // Each round advances the looper clock by 100 ms and then sleeps 50 ms of real time.
        // idleFor does not wait in real time, and the sleep gives the SDK's background threads and
        // the server time to answer.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            texts = StartLauncher.visibleTexts(activity.window.decorView)
            // The loop ends once the title shows and the request was seen. Both are asserted again
            // below, so a timeout fails with the request list and the texts in its message.
            if ("Match day" in texts && synchronized(requested) { "/api/app/cards/club-cards" in requested }) break
            Thread.sleep(50)
        }
        assertTrue("$requested $texts", "/api/app/cards/club-cards" in requested)
        assertTrue(texts.toString(), texts.containsAll(listOf("Match day", "Tickets on sale now", "Buy")))
    }

    @Test
    fun twoAlikeWidgetsInTheHomeListBothLayOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // The same entity instance goes into both wrappers, so the two list items are equal.
        val widget = TitleWidgetData2(NamWidgetEntity("Cards", "storytellerCard", emptyMap()), DefaultWidget.INSTANCE)
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false,
                widgetDataList = listOf(NamWidgetPresentationWrapper(widget, true), NamWidgetPresentationWrapper(widget, true)))
        }
        // equal widgets used to share one lazy-list key, which throws as the list lays out
        val root = activity.window.decorView
        // The test has no assertion. It passes when idling and drawing, which lays out both items,
        // complete without throwing.
        shadowOf(Looper.getMainLooper()).idle()
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCardsLoadAgainWhenTheScreenResumesAfterAPause() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        val card = TitleWidgetData2(NamWidgetEntity("Cards", "storytellerCard", mapOf("collectionId" to "club-cards")), DefaultWidget.INSTANCE)
        val last = TitleWidgetData2(NamWidgetEntity("Last", "storytellerCard", emptyMap()), DefaultWidget.INSTANCE)
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false,
                widgetDataList = listOf(NamWidgetPresentationWrapper(card, true), NamWidgetPresentationWrapper(last, true)))
        }
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // This counts every request for the collection, not distinct paths, so each reload adds
        // one.
        val loads = { synchronized(requested) { requested.count { it == "/api/app/cards/club-cards" } } }
        // The same wait as in the first test, ending once at least n loads were seen and the card
        // title is visible.
        val awaitLoads = { n: Int ->
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                root.draw(canvas)
                if (loads() >= n && "Match day" in StartLauncher.visibleTexts(root)) break
                Thread.sleep(50)
            }
        }
        awaitLoads(1)
        // the screen is left and comes back: the collection loads again
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        controller.restart().resume()
        awaitLoads(2)
        // The check is at least 2 rather than exactly 2, since any extra load during the first
        // wait is counted too.
        assertTrue("$requested", loads() >= 2)
    }
}
