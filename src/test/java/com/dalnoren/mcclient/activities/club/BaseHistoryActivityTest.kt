/*
 * Checks two screens under Robolectric. The history screen must load the address stored under its
 * key in the app's shared preferences. The match image screen must show a picture downloaded from
 * a local HTTP server. The server is built in a field initializer, so it binds and starts when the
 * test instance is created and is stopped after the test. The recursive find helper locates the
 * WebView and the ImageView inside each activity's decor view.
 */
package com.dalnoren.mcclient.activities.club

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.activities.competitions.ShowMatchImageActivity
import com.dalnoren.mcclient.adapters.AppController
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BaseHistoryActivityTest {

    // the server that the old client's pictures come from
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/crest.png") { exchange ->
            val png = ByteArrayOutputStream().also {
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Depth-first search that checks the view itself before its children, in child index order,
     * and returns the first instance of type. It returns null when nothing in the tree matches,
     * which the callers turn into a failure with !!.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theOldClientsScreensGetTheRunningApplicationForTheirConfigurationAndPictures() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("mcclient_configuration", Context.MODE_PRIVATE)
            .edit().putString("history.url", "https://example.org/history").commit()

        // setup() runs create, start and resume, so the page load has been requested before the
        // web view is searched for. The shadow's lastLoadedUrl then holds the address passed to
        // it.
        val history = Robolectric.buildActivity(BaseHistoryActivity::class.java).setup().get()
        val page = find(history.window.decorView, WebView::class.java)!!
        assertEquals("https://example.org/history", shadowOf(page).lastLoadedUrl)

        // a picture that the old client's screens open (live match) comes through its resources manager
        val intent = Intent(history, ShowMatchImageActivity::class.java)
            .putExtra(ShowMatchImageActivity.MATCH_IMAGE_URL_PARAM, "http://127.0.0.1:18089/crest.png")
        // The intent carries the picture's address under the screen's own extra key, pointing at
        // the local server built above.
        val image = find(Robolectric.buildActivity(ShowMatchImageActivity::class.java, intent).setup().get()
            .window.decorView, ImageView::class.java)!!
        // The picture arrives asynchronously, so this loop polls for up to 30 seconds. Each pass
        // sleeps 20 ms and then runs what is queued on the main looper, until the image view holds
        // a BitmapDrawable. If the deadline passes first, the cast below fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (image.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Width 4 matches the bitmap the server encoded, which shows that the drawable is the
        // downloaded picture.
        assertEquals(4, (image.drawable as BitmapDrawable).bitmap.width)
    }
}
