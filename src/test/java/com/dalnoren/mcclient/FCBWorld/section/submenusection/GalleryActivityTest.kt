/*
 * Starts the gallery screen with a two-scope intent, against a local HTTP server that returns two
 * galleries. It then checks the scope_id the screen asked with, the order of the rows, and which
 * detail screen a tapped row starts. The server is bound and started while the test instance is
 * built, and its handler records each request URI into requests. It is stopped after the test so
 * the next class can bind the same port. The init block clears static state before the activity is
 * built, and the test runs the main looper until the load reaches the list.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.GalleryDetailActivity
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
class GalleryActivityTest {

    private val requests = mutableListOf<URI>()

    /**
     * Builds one gallery as a JSON object, with the title pasted in unescaped, so a title must
     * hold no quote; gallery(8, 15, 1700100000, "Derby") gives id 8, scope 15 and url "u8".
     */
    private fun gallery(id: Int, scope: Int, date: Long, title: String) =
        """{"image_gallery_id":$id,"scope_id":$scope,"public_date":$date,"data":{"title":"$title","url":"u$id"}}"""

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_galleries.php") { exchange ->
            requests += exchange.requestURI
            val body = listOf(gallery(7, 10, 1700000000, "Training"), gallery(8, 15, 1700100000, "Derby"))
                .joinToString(",", "[", "]").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        // Clears the static context field MyApplication keeps, so this test's activity does not
        // start with the value set under an earlier test.
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun theFootballEntryListsTheGalleriesOfBothItsScopesAndOpensOne() {
        // the menu's football galleries entry carries two scopes
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryActivity::class.java)
            .putExtra("scope", "10,15").putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_gallery_fragment)
        // Polls for up to 30 seconds, idling the main looper on each pass so that work posted to
        // it runs; the loop ends once both galleries are in the adapter.
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // URI.query is already percent-decoded, so a comma sent as %2C still compares equal to
        // "10,15"; first() throws if the screen never asked.
        val params = requests.first().query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("10,15", params["scope_id"])

        shadowOf(list).populateItems()
        val rows = (0 until list.adapter.count).map { list.getChildAt(it) }
        // Derby (public_date 1700100000) comes before Training (1700000000), so both scopes share
        // one list, newest first.
        assertEquals(listOf("Derby", "Training"),
            rows.map { it.findViewById<TextView>(R.id.home_articlesRow_txtTitle).text.toString() })

        rows[0].findViewById<View>(R.id.home_article_layou).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryDetailActivity::class.java.name, opened.component!!.className)
        // Row 0 is Derby, so the detail gets its id 8 and its own scope "15" as a string, not the
        // pair the screen was opened with.
        assertEquals(8, opened.getIntExtra("galleryId", 0))
        assertEquals("15", opened.getStringExtra("scope"))
    }
}
