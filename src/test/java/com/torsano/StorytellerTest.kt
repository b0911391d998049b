/*
 * Checks that Storyteller.initialize is tied to the process lifecycle. While ProcessLifecycleOwner
 * is held at CREATED, the call does not take effect; once startApp sends ON_START, the key becomes
 * current and the settings request is made. Success goes to onSuccess with the settings applied,
 * and a failed request goes to onFailure with the SDK left uninitialized. The process field runs
 * at construction, so every test starts from CREATED.
 */
package com.torsano

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.sun.net.httpserver.HttpServer
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerUserInput
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorytellerTest {

    /** The app runs but is not in the foreground: the process lifecycle is only CREATED. */
    private val process = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
        currentState = Lifecycle.State.CREATED
    }

    /**
     * Moves the process lifecycle from CREATED to STARTED and then idles the main looper, so work
     * waiting for the start runs before the asserts.
     */
    private fun startApp() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initializeWaitsUntilTheAppIsStartedThenLoadsTheSettingsOfTheKey() {
        // the SDK's server (storyteller.server, this machine) answers the settings request
        val server = URI(System.getProperty("storyteller.server"))
        // Only /api/app/settings is served; any other path gets the server's default 404.
        val http = HttpServer.create(InetSocketAddress(server.host, server.port), 0)
        // Written on the server's thread and checked only after the success latch has released.
        var query: String? = null
        http.createContext("/api/app/settings") { exchange ->
            query = exchange.requestURI.query
            // The searchEnabled feature is later read back through Storyteller.isSearchEnabled.
            val body = """{"features":{"searchEnabled":true}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        try {
            // nanoTime makes the key differ from any key set by earlier tests in the same process.
            val apiKey = "key-" + System.nanoTime()
            val loaded = CountDownLatch(1)
            Storyteller.initialize(apiKey, StorytellerUserInput("fan-1"), onSuccess = { loaded.countDown() })
            shadowOf(Looper.getMainLooper()).idle()
            // The looper has run, but the process is still only CREATED, so this key is not yet
            // the current one.
            assertNotEquals(apiKey, Storyteller.getCurrentApiKey())

            startApp()

            // After ON_START, the key given to initialize is the current one.
            assertEquals(apiKey, Storyteller.getCurrentApiKey())
            assertTrue(loaded.await(30, TimeUnit.SECONDS))
            assertTrue(Storyteller.isInitialized())
            assertTrue(Storyteller.isSearchEnabled())
            // The settings request reached the server with a query string.
            assertNotNull(query)
        } finally {
            http.stop(0)
        }
    }

    @Test
    fun aFailedSettingsLoadGoesToOnFailureAndLeavesTheSdkUninitialized() {
        // nothing listens on the SDK's server
        val failed = CountDownLatch(1)
        var error: StorytellerError? = null
        // Assigned inside onFailure and read after the latch has released.
        Storyteller.initialize("key-" + System.nanoTime(), onFailure = { error = it; failed.countDown() })
        startApp()

        // With nothing listening, the settings request fails and onFailure counts the latch down.
        assertTrue(failed.await(30, TimeUnit.SECONDS))
        assertNotNull(error)
        // A failed load does not mark the SDK as initialized.
        assertFalse(Storyteller.isInitialized())
    }
}
