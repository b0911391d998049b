/*
 * Checks the reels tab end to end under Robolectric. A local HTTP server is bound to the host and
 * port of the URI named by a system property. It answers any path ending in /clips/paged with one
 * clip and every other path with an empty JSON object. The test selects the tab in the bottom
 * navigation and idles the main looper so the fragment transaction runs. It then polls the
 * embedded Compose view, laying it out by hand each round, until the clip's title is visible.
 */
package app.reels

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.ui.pager.StorytellerClipsFragment
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reels tab: its screen embeds the SDK's clips, which show the reels collection's clips from the clips server. */
@RunWith(RobolectricTestRunner::class)
class ReelsTabTest {

    /**
     * The server's handler thread appends paths while the test thread reads them, so a
     * copy-on-write list keeps the two sides from racing.
     */
    private val requests = CopyOnWriteArrayList<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                requests += path
                val body = when {
                    // Matched by suffix, so any collection segment before it is accepted; the
                    // clip's url is built on the same server URI.
                    path.endsWith("/clips/paged") ->
                        """{"clips":[{"id":"c1","title":"Goal of the week","url":"${uri}media/c1.mp4","collectionId":"reels"}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length passed is the byte count of the encoded body, not the string length,
                // so non-ASCII text would still be framed correctly.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // The server starts while the field is initialised, before the test method runs, and
            // stopServer frees the port after each test so the next test instance can bind it
            // again.
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun theReelsTabShowsTheCollectionsClip() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_reels
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ReelsFragment)
        val clips = activity.supportFragmentManager.findFragmentById(R.id.reels_container) as StorytellerClipsFragment

        // the clip list asks the server for the collection's first page; its clip then shows (no frames are
        // drawn here: the Compose view is laid out by hand)
        val compose = (clips.requireView() as ViewGroup).getChildAt(0) as RootForTest
        var texts = emptyList<String>()
        // Runs up to 600 rounds of 100 ms of looper time plus a 50 ms real sleep, which gives the
        // reply on the server thread time to arrive; it stops as soon as the title shows, and
        // texts keeps the last snapshot for the assertion message.
        for (i in 1..600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.measureAndLayoutForTest()
            texts = StartLauncher.visibleTexts(clips.requireView())
            if ("Goal of the week" in texts) break
            Thread.sleep(50)
        }
        // Checked after the loop, so a failure shows whether the request was never made or only
        // the display fell behind.
        assertTrue(requests.toString(), "/api/app/clips/reels/clips/paged" in requests)
        assertTrue(texts.toString(), "Goal of the week" in texts)
    }
}
