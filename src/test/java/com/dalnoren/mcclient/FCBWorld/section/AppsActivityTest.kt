/*
 * Serves a one-app list from a local HTTP server, builds the apps screen, and checks three things:
 * the screen's request used the query disp=and, the screen shows the app's name, and a tap opens
 * the app's link. The server is created along with each test instance and stopped after each test,
 * so each test method binds the same port anew. The activity loads the list off the main thread,
 * so the test polls the adapter while idling the main looper.
 */
package com.dalnoren.mcclient.FCBWorld.section

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.net.URI
import com.pl.barcelona.StartLauncher

@RunWith(RobolectricTestRunner::class)
class AppsActivityTest {

    /**
     * Collects each request URI the server receives. single() below fails if the screen asked more
     * than once or never.
     */
    private val requests = mutableListOf<URI>()

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_apps.php") { exchange ->
            requests += exchange.requestURI
            val body = """[{"name":"Club TV","icon":"","link":"https://example.org/tv","label_analytics":"tv"}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun listsTheClubsAppsFromTheServerAndOpensTheTappedOne() {
        val activity = Robolectric.buildActivity(AppsActivity::class.java).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_apps_fragment)
        // Waits up to 30 seconds, and idling the main looper lets posted results reach the
        // adapter. If the time runs out, the asserts below report the empty list.
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("disp=and", requests.single().query)
        // populateItems lays out the rows, so getChildAt(0) returns a view instead of null.
        shadowOf(list).populateItems()
        val row = list.getChildAt(0)
        assertEquals("Club TV", row.findViewById<TextView>(R.id.app_name).text)

        // A tap on the name is expected to start an ACTION_VIEW intent for the link served in the
        // JSON.
        StartLauncher.touch(row.findViewById(R.id.app_name))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/tv", opened.dataString)
    }
}
