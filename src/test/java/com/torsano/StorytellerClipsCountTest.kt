/*
 * Checks Storyteller.getClipsCount against a local server at the storyteller.server address.
 * Settings answer with an empty object, and each collection's paged clips request is logged; only
 * goals reports a total, of 12. The test marks the process started, initializes the SDK with a
 * fresh key and waits for its success callback. It then counts goals, highlights and goals again,
 * expecting 12, one first-page request per distinct collection, and 0 for an empty list.
 */
package com.torsano

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Storyteller.getClipsCount: the clip repository asks the SDK's server for each collection's first page. */
@RunWith(RobolectricTestRunner::class)
class StorytellerClipsCountTest {

    /**
     * Guarded by synchronized both when the handler thread appends and when the test filters.
     */
    private val requests = mutableListOf<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/api/app/") { exchange ->
                val path = exchange.requestURI.path
                val body = when {
                    path == "/api/app/settings" -> "{}"
                    path.endsWith("/clips/paged") -> {
                        synchronized(requests) { requests += path + "?" + exchange.requestURI.query }
                        // Only the goals page has a total; the highlights page has no total field,
                        // which counts as 0.
                        if (path.contains("/goals/")) "{\"total\":12,\"clips\":[]}" else "{\"clips\":[]}"
                    }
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
    fun getClipsCountAddsTheTotalsOfEachCollectionOnce() {
        // Released by initialize's onSuccess callback, so the count below runs only after the SDK
        // has loaded.
        val loaded = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // The key is made unique with System.nanoTime on each run.
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { loaded.countDown() })
        // Fails if initialization does not report success within 30 s.
        assertTrue(loaded.await(30, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()

        // a collection asked twice is counted once; one whose page has no total counts 0
        val count = runBlocking { Storyteller.getClipsCount(listOf("goals", "highlights", "goals")) }

        // 12 from goals counted once plus 0 from highlights; a result of 24 would mean the
        // repeated goals was added twice.
        assertEquals(12, count)
        // its own collections' pages (another test's clip list may still ask this server for its collection's)
        val asked = synchronized(requests) { requests.filter { "/goals/" in it || "/highlights/" in it } }
        assertEquals(requests.toString(), listOf("/api/app/clips/goals/clips/paged", "/api/app/clips/highlights/clips/paged"),
            asked.map { it.substringBefore('?') })
        // Every request asks page 0, the first page.
        assertTrue(asked.all { it.contains("pageNumber=0") })
        // An empty list gives 0.
        assertEquals(0, runBlocking { Storyteller.getClipsCount(emptyList()) })
    }
}
