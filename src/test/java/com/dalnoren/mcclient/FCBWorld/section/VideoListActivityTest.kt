/*
 * Serves one video from a local HTTP server and checks four things: the video list screen asks
 * with scope_id=1, it shows the title, and a click on the play control starts the video player
 * with the URL. The ORMLite helper is reset before the activity is built, so the screen uses this
 * test application's database. Loading happens off the main thread, so the test polls the adapter
 * for up to 30 seconds while idling the main looper.
 */
package com.dalnoren.mcclient.FCBWorld.section

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.VideoActivity
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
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

@RunWith(RobolectricTestRunner::class)
class VideoListActivityTest {

    /**
     * Request URIs seen by the server. Only the first is checked, so repeat requests leave the
     * test unaffected.
     */
    private val requests = mutableListOf<URI>()

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_videos.php") { exchange ->
            requests += exchange.requestURI
            val body = """[{"video_id":3,"scope_id":1,"fecha_public":1700000000,
                "data":{"titulo":"Best goals","thumb":"","url":"https://example.org/goals.mp4"}}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun listsTheClubsVideosAndPlaysTheTappedOne() {
        val activity = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_video_list_fragment)
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Splits the query on & and takes the single scope_id parameter: scope_id=1&x=y gives "1".
        // single fails if that parameter is absent or repeated.
        assertEquals("1", requests.first().query.split("&").single { it.startsWith("scope_id=") }.substringAfter("="))
        shadowOf(list).populateItems()
        val row = list.getChildAt(0)
        assertEquals("Best goals", row.findViewById<TextView>(R.id.home_articlesRow_txtTitle).text.toString())

        // the play button laid over the image
        val image = row.findViewById<FrameLayout>(R.id.home_articles_layout_image)
        // The last child of the image frame is the one drawn on top, taken here as the play
        // control.
        image.getChildAt(image.childCount - 1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, opened.component!!.className)
        // The URL comes from the url field inside the served data object.
        assertEquals("https://example.org/goals.mp4", opened.getStringExtra("videoUrl"))
    }
}
