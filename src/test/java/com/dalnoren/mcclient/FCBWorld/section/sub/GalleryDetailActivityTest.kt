/*
 * Drives the gallery screen and its picture viewer under Robolectric, against a local HttpServer
 * that answers the gallery request with one gallery of three pictures. Each test builds its
 * activity from an intent. Fetched data reaches the views only when the test idles the main
 * looper, so the first test polls the looper until the grid holds all three pictures. It then
 * follows a tap from the grid into the viewer and pages through it. The second test opens the
 * viewer for a gallery id with no stored row and expects it to close.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GalleryDetailActivityTest {

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_gallery.php") { exchange ->
            val images = listOf("Warm-up", "Kick-off", "Celebration").mapIndexed { i, text ->
                """{"id":${80 + i},"url":"https://example.org/$i.jpg","thumbnail":"","text":"$text"}"""
            }.joinToString(",")
            // The title is what the screen's header must show. The three picture objects built
            // above are spliced into the images array.
            val body = """{"image_gallery_id":8,"scope_id":15,"public_date":1700000000,"images_count":3,
                "data":{"title":"Derby","url":"https://example.org/g/8"},"images":[$images]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        // Sets MyApplication's static context field to null before any activity is built,
        // alongside the helper reset below.
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun showsTheGallerysPicturesAndPagesThroughTheTappedOne() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryDetailActivity::class.java)
            .putExtra("galleryId", 8).putExtra("scope", "15")
        val detail = Robolectric.buildActivity(GalleryDetailActivity::class.java, intent).setup().get()
        val grid = detail.findViewById<GridView>(R.id.gallery_grid)!!
        // Polls for up to 30 seconds. Each idle of the main looper runs what the fetch has posted,
        // so the grid's count can only rise between sleeps. A timeout does not fail here; the
        // assertions below do.
        val deadline = System.currentTimeMillis() + 30_000
        while (grid.adapter.count < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Derby", detail.findViewById<TextView>(R.id.gallery_txtTitle)!!.text.toString())

        // Builds the row view for position 1 and clicks it. The started intent is only recorded by
        // the shadow, so the viewer is built by hand from that intent below.
        grid.adapter.getView(1, null, grid).performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(GalleryImageViewerActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("position", -1))

        val viewer = Robolectric.buildActivity(GalleryImageViewerActivity::class.java, opened).setup().get()
        // the share button shows the share icons, a touch on one shares
        StartLauncher.touch(viewer.findViewById(R.id.action_bar_share_button))
        StartLauncher.touch(viewer.findViewById(R.id.article_share_fb_img))
        assertEquals(viewer.getString(R.string.is_not_possible_share_in_fb), ShadowToast.getTextOfLatestToast())
        // a touch on the picture hides the texts and the paging row with its number
        StartLauncher.touch(viewer.findViewById(R.id.gallery_imageViewer_viewpager))
        // After the touch on the picture, the viewer's fragment must have no visible text at all.
        assertEquals(emptyList<String>(), StartLauncher.visibleTexts(viewer.findViewById(R.id.fcb_activity_gallery_imageviewer_fragment)))
        val text = viewer.findViewById<TextView>(R.id.gallery_imageViewer_txtText)!!
        assertEquals("Kick-off", text.text.toString())
        // Position 1 of the three pictures is numbered as the second.
        assertEquals("2 Of 3", viewer.findViewById<TextView>(R.id.gallery_viewer_present_number)!!.text.toString())
        viewer.findViewById<View>(R.id.gallery_viewer_nextImg)!!.performClick()
        assertEquals("Celebration", text.text.toString())
        // Once the last picture shows, the next arrow is gone and the previous arrow remains.
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.gallery_viewer_nextImg)!!.visibility)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.gallery_viewer_prevImg)!!.visibility)
    }

    @Test
    fun theViewerOfAGalleryWithNoStoredRowCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryImageViewerActivity::class.java)
            .putExtra("galleryId", 99).putExtra("position", 0)
        val viewer = Robolectric.buildActivity(GalleryImageViewerActivity::class.java, intent).setup().get()
        // With galleryId 99 and no matching row, the viewer must already be finishing when setup
        // returns.
        assertTrue(viewer.isFinishing)
    }
}
