package pritalor

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.Navigator
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A player's photo grid, opened with the player id its host pager passes. */
@RunWith(RobolectricTestRunner::class)
class PritaLorFragmentTest {

    /**
     * After the fragment is added, queued main-looper work is run so its view and binding exist
     * before it is returned.
     */
    private fun open(): PritaLorFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = PritaLorFragment().apply { arguments = Bundle().apply { putInt("KEY_PLAYER_ID", 7) } }
        Navigator().addFragment(fragment, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Polls done every 20 ms, running main-looper work after each sleep, for at most 30 s; on
     * timeout it returns silently and the assertions that follow fail instead.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePhotoGridOpensForThePlayerAsATwoColumnGrid() {
        val fragment = open()

        // not shown to the user yet: nothing is asked for, the grid waits under its loading view
        assertEquals(View.VISIBLE, fragment.binding.loadingInclusion.layoutLoading.visibility)
        // The grid already has two spans per row while it is still hidden.
        assertEquals(2, (fragment.binding.pritaLorRecycler.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun retryAfterAnErrorAsksAgainAndTheGridSpansItsOpaquePage() {
        // Counts playlist requests; asked++ == 0 is true only for the first one.
        var asked = 0
        // the club API (club.server): the player's photo playlist fails once, then answers
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18093), 0).apply {
            createContext("/content/club/playlist/") { exchange ->
                val body = if (asked++ == 0) null else ("""{"content":[{"type":"playlist","id":70,"items":""" +
                    """[{"type":"photo","response":{"type":"photo","id":71}}]}]}""").toByteArray()
                // First request: 404 with length -1, which tells HttpServer that no body follows.
                // Later requests: 200 with a playlist holding one photo.
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        try {
            val fragment = open()
            // Loading starts only once the page is visible; the first test shows that nothing is
            // asked before that.
            fragment.onUserVisibilityChanged(true)
            until { fragment.binding.loadingInclusion.layoutError.visibility == View.VISIBLE }
            fragment.binding.loadingInclusion.btnTryAgain.performClick()
            val grid = fragment.binding.pritaLorRecycler
            // One child is the single photo from the second answer.
            until { grid.childCount == 1 }

            // the 404 is not kept: the retry asks the server again
            assertEquals(2, asked)
            // The grid is as wide as the fragment's view, and the view has its own background
            // behind it.
            assertEquals(fragment.requireView().width, grid.width)
            assertNotNull(fragment.requireView().background)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPlayerWithNoPhotosSeesTheNoContentMessage() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18093), 0).apply {
            // the club API answers the player's photo playlists with none
            createContext("/content/club/playlist/") { it.sendResponseHeaders(200, 14); it.responseBody.use { out -> out.write("""{"content":[]}""".toByteArray()) } }
            start()
        }
        try {
            val fragment = open()
            fragment.onUserVisibilityChanged(true)
            // Leaving the loading state, whichever view replaces it, is the cue to read the texts.
            until { fragment.binding.loadingInclusion.layoutLoading.visibility != View.VISIBLE }
            val texts = StartLauncher.visibleTexts(fragment.requireView())
            assertTrue(texts.toString(), "There is no content to show right now." in texts)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aReloadThatBringsPhotosTakesTheNoContentMessageAway() {
        var asked = 0
        // the club API answers the player's photo playlists with none, then with one photo
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18093), 0).apply {
            createContext("/content/club/playlist/") { exchange ->
                val body = (if (asked++ == 0) """{"content":[]}""" else """{"content":[{"type":"playlist","id":70,"items":""" +
                    """[{"type":"photo","response":{"type":"photo","id":71}}]}]}""").toByteArray()
                exchange.responseHeaders.add("Vary", "*") // not kept in the app's one-minute cache: the reload asks again
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val fragment = open()
            fragment.onUserVisibilityChanged(true)
            until { fragment.binding.noContentAvailableMessage.root.visibility == View.VISIBLE }
            // the page is left and shown again: it asks again, and the photo comes
            fragment.onUserVisibilityChanged(false)
            fragment.onUserVisibilityChanged(true)
            until { fragment.binding.pritaLorRecycler.childCount == 1 }

            val texts = StartLauncher.visibleTexts(fragment.requireView())
            assertFalse(texts.toString(), "There is no content to show right now." in texts)
            // With a photo loaded, the title shows and the no-content text is gone.
            assertEquals(View.VISIBLE, fragment.binding.photosTitle.visibility)
        } finally {
            server.stop(0)
        }
    }
}
