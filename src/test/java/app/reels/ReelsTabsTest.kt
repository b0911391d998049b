/*
 * Checks that the clip screen shows feed tabs and switches feeds. The local server answers the
 * paged request with one clip and enableFollowing set, and the following request with a different
 * clip. After opening the reels tab, the test repeatedly advances the main looper, lays out the
 * Compose view and draws the whole window into a bitmap until an expected text appears. It asserts
 * both tab labels and the first clip, then clicks Following through its semantics click action. It
 * then waits for the followed clip and checks that the following request was made. Native graphics
 * mode makes drawing into the bitmap use the native graphics backend.
 */
package app.reels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.GraphicsMode

/**
 * The clips screen's tabs: a collection whose feed enables following shows For You and Following over its clips; the
 * Following tab shows the collection's following feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReelsTabsTest {

    private val requests = CopyOnWriteArrayList<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                requests += path
                val body = when {
                    // Only the default feed's answer sets enableFollowing; the following feed
                    // returns a clip with its own id and title so the test can tell which feed is
                    // on screen.
                    path.endsWith("/clips/paged/following") ->
                        """{"clips":[{"id":"f1","title":"A followed goal","url":"${uri}media/f1.mp4","collectionId":"reels"}]}"""
                    path.endsWith("/clips/paged") ->
                        """{"enableFollowing":true,"clips":[{"id":"c1","title":"Goal of the week","url":"${uri}media/c1.mp4","collectionId":"reels"}]}"""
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

    /**
     * Depth-first search of the semantics tree that returns the first node, in child order, whose
     * Text property has an entry equal to text, or null when none matches; a node's own match is
     * taken before its children are searched.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun theFollowingTabShowsTheCollectionsFollowingFeed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_reels
        shadowOf(Looper.getMainLooper()).idle()
        val clips = activity.supportFragmentManager.findFragmentById(R.id.reels_container) as StorytellerClipsFragment
        // no frames are drawn here: the Compose view is laid out and drawn by hand
        val compose = (clips.requireView() as ViewGroup).getChildAt(0) as RootForTest
        val root = activity.window.decorView
        // Sized from the decor view after setup, so the window must already have a nonzero size;
        // createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        var texts = emptyList<String>()
        // Runs up to 300 rounds of 100 ms of looper time and a 100 ms real sleep, stopping once
        // text is visible; on timeout it simply returns, leaving the assertions that follow to
        // fail with the last texts seen.
        fun idleUntil(text: String) {
            for (i in 1..300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.measureAndLayoutForTest()
                root.draw(Canvas(bitmap))
                texts = StartLauncher.visibleTexts(clips.requireView())
                if (text in texts) break
                Thread.sleep(100)
            }
        }
        // The wait is keyed on the Following label alone; the assertion then also requires For You
        // and the first clip, and its message includes the requests made so far.
        idleUntil("Following")
        assertTrue("$texts $requests", "For You" in texts && "Following" in texts && "Goal of the week" in texts)

        // Both !! fail at once if the label is not in the semantics tree or has no click action,
        // instead of clicking nothing and timing out below.
        find(compose.semanticsOwner.rootSemanticsNode, "Following")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil("A followed goal")
        assertTrue(requests.toString(), "/api/app/clips/reels/clips/paged/following" in requests)
        assertTrue(texts.toString(), "A followed goal" in texts)
    }
}
