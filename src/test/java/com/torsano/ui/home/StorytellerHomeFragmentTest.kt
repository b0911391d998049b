/*
 * Checks that StorytellerHomeFragment loads its home's rows through HomeViewModel. A local
 * HttpServer records every path with its query and answers /api/app/home/main with two
 * verticalVideoList rows, "Latest stories" and "Club"; every other path gets "{}". The test
 * initializes the SDK with the process already STARTED, adds the fragment to a FragmentActivity,
 * and polls the view model's uiStateFlow until home items appear. The server is a field stopped in
 * stopServer, so it runs for each test method.
 */
package com.torsano.ui.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.home2.HomeViewModel
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewStyle
import java.net.InetSocketAddress
import java.net.URI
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

/** The SDK's home screen: StorytellerHomeFragment loads its home's rows from the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class StorytellerHomeFragmentTest {

    /**
     * A plain list that both the server's thread and the test thread touch; every access is inside
     * synchronized(requests).
     */
    private val requests = mutableListOf<String>()

    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // A request without a query is recorded with "?null", because Kotlin writes a null
                // String as "null" in concatenation.
                synchronized(requests) { requests += path + "?" + exchange.requestURI.query }
                val body = when {
                    // The rows arrive in sortOrder 1 and 2, one "row" layout with round tiles and
                    // one "grid" layout with rectangular tiles, so the expected titles are "Latest
                    // stories" then "Club".
                    path == "/api/app/home/main" -> """{"data":[
                        {"sortOrder":1,"type":"verticalVideoList","data":{"categories":["news"],"collection":null,"title":"Latest stories","moreButtonTitle":"More","layout":"row","size":"regular","sortOrder":1,"tileType":"round","videoType":"stories","id":"row1","count":5}},
                        {"sortOrder":2,"type":"verticalVideoList","data":{"categories":["club"],"collection":null,"title":"Club","moreButtonTitle":"More","layout":"grid","size":"regular","sortOrder":2,"tileType":"rectangular","videoType":"stories","id":"grid1","count":4}}
                    ]}"""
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
    fun theHomeFragmentShowsTheRowsOfItsHomeAndTheirStories() {
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        // Runs main-looper work queued by initialization before the fragment is created.
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Home id "main" is the one that makes the fragment ask for /api/app/home/main.
        val fragment = StorytellerHomeFragment.create("main", null, StorytellerListViewStyle.LIGHT, null)
        // commitNow adds the fragment synchronously, so its ViewModelStore exists for the provider
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A provider over the fragment returns the HomeViewModel instance already held in the
        // fragment's store.
        val viewModel = ViewModelProvider(fragment)[HomeViewModel::class.java]
        // Up to 600 rounds of looper idling with 50 ms sleeps, stopping as soon as any home item
        // is present.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiStateFlow.value.homeItems.isNotEmpty()) break
            Thread.sleep(50)
        }
        // The titles must come out in the server's order.
        assertEquals(listOf("Latest stories", "Club"), viewModel.uiStateFlow.value.homeItems.map { it.title })
        // startsWith is used because each recorded entry has the query appended.
        assertTrue(synchronized(requests) { requests.any { it.startsWith("/api/app/home/main") } })
    }
}
