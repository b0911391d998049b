/*
 * Runs the TV clip pager under a television configuration against a local HttpServer at the
 * storyteller.server address. The server's only non-empty answer is the paged clips feed, with two
 * clips whose video URLs point back at the same server. Each test initializes the SDK, starts
 * ClipTvActivity with the collection and selected-clip extras, and calls settle until the wanted
 * texts or player state appear. Player state is read by walking the view tree for PlayerView
 * instances and taking each one's current media item URI.
 */
package com.torsano.ui.tv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The television qualifier makes resources resolve as on a TV device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClipTvPagerTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val base = URI(System.getProperty("storyteller.server"))
    /**
     * Paths are matched by suffix, so a clips/paged path under any prefix gets the feed and every
     * other path gets an empty object.
     */
    private val server = HttpServer.create(InetSocketAddress(base.host, base.port), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests += path
            val body = when {
                // Each clip URL is base followed by media/c1.mp4 or media/c2.mp4, the exact
                // strings later compared with the player's media item.
                path.endsWith("/clips/paged") ->
                    """{"feedTitle":"TV feed","clips":[{"id":"c1","title":"First clip","url":"${base}media/c1.mp4","likeCount":3},{"id":"c2","title":"Second clip","url":"${base}media/c2.mp4","likeCount":5}]}"""
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Each of up to 600 rounds advances the main looper by 100 ms, measures the Compose root if it
     * is the first child, draws the window and sleeps 50 ms. On timeout it returns without
     * failing, and the assertions that follow report the outcome.
     */
    private fun settle(content: ViewGroup, until: () -> Boolean) {
        for (i in 1..600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (content.getChildAt(0) as? RootForTest)?.measureAndLayoutForTest()
            val root = content.rootView
            // A bitmap cannot be created with zero width, so drawing waits until the window has
            // been laid out.
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first walk in child order that collects every PlayerView; other leaf views add
     * nothing.
     */
    private fun playerViews(view: View): List<PlayerView> = when (view) {
        is PlayerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { playerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The TV clip screen's video pager: the shared player plays the current clip in its page, DPAD down
     * moves to the next clip (its title and its video follow) and back closes the screen. Robolectric
     * draws no frames: the pager composes its pages only once the window is drawn (settle draws it).
     */
    @Test
    fun dpadDownMovesThePagerToTheNextClipAndBackClosesTheScreen() {
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClipTvActivity::class.java)
            .putExtra("collection_id", "tvcol").putExtra("selected_clip_id", "c1")
        val controller = Robolectric.buildActivity(ClipTvActivity::class.java, intent).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Waits for both the first title and a PlayerView that holds a player.
        settle(content) { "First clip" in StartLauncher.visibleTexts(content) && playerViews(content).any { it.player != null } }
        val first = playerViews(content).mapNotNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        assertTrue(StartLauncher.visibleTexts(content).toString(), "First clip" in StartLauncher.visibleTexts(content))
        // A one-item list means exactly one PlayerView holds a player with a current item, and
        // that item is c1's video.
        assertEquals(listOf("${base}media/c1.mp4"), first)

        // Down then up form one full key press through the activity's key dispatch.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
        settle(content) { "Second clip" in StartLauncher.visibleTexts(content) }
        val second = playerViews(content).mapNotNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        assertTrue(StartLauncher.visibleTexts(content).toString(), "Second clip" in StartLauncher.visibleTexts(content))
        // Still a one-item list, now with c2's video.
        assertEquals(listOf("${base}media/c2.mp4"), second)

        // Back goes through the dispatcher, so registered back callbacks receive it; the idle lets
        // the resulting finish run.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
    /** The current clip's mp4 is prepared as a plain video, not as an HLS playlist (the TV pager plays on load). */
    @Test
    fun theCurrentClipsMp4IsPreparedAsAPlainVideo() {
        val ready = CountDownLatch(1)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
        assertTrue(ready.await(30, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClipTvActivity::class.java)
            .putExtra("collection_id", "tvcol").putExtra("selected_clip_id", "c1")
        val content = Robolectric.buildActivity(ClipTvActivity::class.java, intent).setup().get().findViewById<ViewGroup>(android.R.id.content)
        settle(content) { playerViews(content).any { it.player?.currentMediaItem != null } }
        // single fails unless exactly one PlayerView holds a player with a current item.
        val item = playerViews(content).mapNotNull { it.player?.currentMediaItem?.localConfiguration }.single()
        assertEquals("${base}media/c1.mp4", item.uri.toString())
        // No MIME type is set on the item, so Media3 infers the format from the URI, here from its
        // .mp4 ending, rather than treating it as HLS.
        assertEquals(null, item.mimeType)
    }
}
