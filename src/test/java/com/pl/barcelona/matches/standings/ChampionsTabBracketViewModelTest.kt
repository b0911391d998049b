/*
 * Checks that the Champions tab's bracket view model, built by MainActivity's view model factory,
 * fetches its screen once when created and again on a forced refresh. A loopback HTTP server
 * records each /graphql request body and answers all of them with the same empty screen. The test
 * counts the bodies that name the bracket identifier, running the main looper between checks.
 */
package com.pl.barcelona.matches.standings

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.nam.ChampionsTabBracketViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Champions tab's bracket (NAM page champions-league-bracket on nam.server), built by MainActivity's view model factory. */
@RunWith(RobolectricTestRunner::class)
class ChampionsTabBracketViewModelTest {

    /**
     * Filled on the server's handler thread and read on the test thread, so every access locks the
     * list itself.
     */
    private val requests = mutableListOf<String>()

    /**
     * Uses a fixed loopback port, 18094; a backlog of 0 leaves the queue length to the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18094), 0).apply {
        createContext("/graphql") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += request }
            val body = "{\"data\":{\"screen\":{\"id\":\"s1\",\"identifier\":\"champions-league-bracket\",\"properties\":[],\"widgets\":[]}}}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun bracketRequests() = synchronized(requests) { requests.count { "\"identifier\":\"champions-league-bracket\"" in it } }

    /**
     * Polls up to 300 rounds, each advancing the main looper 100 ms and sleeping 20 ms. On running
     * out it returns quietly, so the assertion after it reports the count.
     */
    private fun awaitBracketRequests(count: Int) {
        for (i in 0 until 300) {
            if (bracketRequests() >= count) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aRefreshFetchesTheBracketAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, activity.provideComponent().viewModelFactory())[ChampionsTabBracketViewModel::class.java]
        awaitBracketRequests(1)
        assertEquals(1, bracketRequests())

        // A forced, non-automatic refresh; this alone should produce the second bracket request.
        model.refreshSubject.value = RefreshState(isForceRefresh = true, isAutoRefreshing = false)
        awaitBracketRequests(2)
        assertEquals(2, bracketRequests())
    }
}
