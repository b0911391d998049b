/*
 * Exercises the news screen against a local HTTP server that answers every path. The articles
 * endpoint gets four articles and a deletion entry, and any other path gets an empty array. The
 * first test checks filtering, ordering and which screen each kind of row opens. The second loads
 * once online, cuts every network, and reopens to find stored articles under the no-connection bar
 * with no new request. The third checks that a CONNECTION broadcast hides the bar after two
 * offline starts. open() builds the screen and waits for its rows.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.content.Intent
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleDetailActivity
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleVideoActivity
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleWebViewActivity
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import com.pl.barcelona.StartLauncher

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    /**
     * Written by the server's handler thread while the test thread reads it; a copy-on-write list
     * lets any() and count() iterate while a late request is being added, without a
     * ConcurrentModificationException.
     */
    private val requests = CopyOnWriteArrayList<URI>()

    private fun article(id: Int, scope: Int, date: Long, title: String, extra: String = "") =
        """{"article_id":$id,"scope_id":$scope,"public_date":$date,"data":{"title":"$title"$extra}}"""

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI
            // Article 3 has scope 11, outside the opened 10,15, and article 4 is named in the DEL
            // entry, so only articles 1 and 2 are expected on screen.
            val body = if (exchange.requestURI.path != "/fcb/back/get_articles.php") "[]" else listOf(
                article(1, 10, 1700000000, "Win at home"),
                article(2, 15, 1700100000, "Press talk",
                    ""","url_absoluta":"https://example.org/press","videos":[{"url":"https://example.org/v.mp4"}]"""),
                article(3, 11, 1700200000, "Basket news"),
                article(4, 10, 1700300000, "Withdrawn"),
                """{"status":"DEL","article_ids":[4]}""").joinToString(",", "[", "]")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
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

    private fun open(): Pair<NewsActivity, ListView> {
        // the menu's football news entry
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsActivity::class.java)
            .putExtra("scope", "10,15").putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.home_listView)!!
        val deadline = System.currentTimeMillis() + 30_000
        // The list carries header views, and the adapter count includes them, so only rows past
        // the headers count toward the two expected articles.
        while (list.adapter.count - list.headerViewsCount < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to list
    }

    @Test
    fun showsTheFootballArticlesNewestFirstWithoutTheDeletedOneAndOpensEachKind() {
        val (activity, list) = open()

        assertTrue(requests.any { it.path == "/fcb/back/get_articles.php" })
        shadowOf(list).populateItems()
        // Adapter positions from headerViewsCount on are mapped to children, which populateItems
        // has laid out one per position.
        val rows = (list.headerViewsCount until list.adapter.count).map { list.getChildAt(it) }
        // Press talk (1700100000) is newer than Win at home (1700000000), so it comes first; its
        // scope 15 shows the label Football.
        assertEquals(listOf("Press talk", "Win at home"),
            rows.map { it.findViewById<TextView>(R.id.home_articlesRow_txtTitle).text.toString() })
        assertEquals("Football", rows[0].findViewById<TextView>(R.id.home_articlesRow_txtScope).text.toString())

        // an article with its own address opens in the web view, its video in the player
        StartLauncher.touch(rows[0].findViewById(R.id.home_articlesRow_txtTitle))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.org/press", web.getStringExtra("articleAbsoluteUrl"))
        rows[0].findViewById<View>(R.id.article_play_button).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleVideoActivity::class.java.name, video.component!!.className)
        assertEquals("https://example.org/v.mp4", video.getStringExtra("videoUrl"))
        // Article 1 has no videos array, so its row hides the play button.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.article_play_button).visibility)

        rows[1].findViewById<View>(R.id.home_article_layou).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1, detail.getIntExtra("articleId", 0))
        // Unlike the gallery, the scope goes out as an int: the article's own scope 10.
        assertEquals(10, detail.getIntExtra("scope", 0))
    }

    @Test
    fun offlineTheStoredArticlesShowUnderTheNoConnectionBar() {
        open()
        // this screen's own requests, for the settings' scopes: an earlier test's screen of other sports may ask late
        fun asked() = requests.count { it.path.endsWith("get_articles.php") && "scope_id=30,48,96" in it.query.split("&") }
        // Snapshot taken before going offline; the later equality shows that the offline open sent
        // no request for these scopes.
        val requested = asked()
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.net.ConnectivityManager::class.java)
        for (info in connectivity.allNetworkInfo) {
            // Marks every network type the manager reports as disconnected, so the next screen
            // starts offline.
            shadowOf(connectivity).setNetworkInfo(info.type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, info.type, 0, false, NetworkInfo.State.DISCONNECTED))
        }

        // The wait inside open() ends at once here if the two stored articles are already shown.
        val (activity, list) = open()
        assertEquals(requested, asked())
        assertEquals(2, list.adapter.count - list.headerViewsCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_connection_text)!!.visibility)
    }

    @Test
    fun theNoConnectionBarOfTwoOfflineStartsGoesWhenTheConnectionReturns() {
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.net.ConnectivityManager::class.java)
        // Goes offline before the screen is built, so both of its starts below happen without a
        // connection.
        for (info in connectivity.allNetworkInfo) {
            shadowOf(connectivity).setNetworkInfo(info.type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, info.type, 0, false, NetworkInfo.State.DISCONNECTED))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsActivity::class.java)
            .putExtra("scope", "10,15").putExtra("teamId", "1")
        val controller = Robolectric.buildActivity(NewsActivity::class.java, intent).setup()
        // Pausing, stopping, restarting and resuming gives the screen a second start while still
        // offline.
        controller.pause().stop().restart().resume()

        controller.get().sendBroadcast(Intent("CONNECTION").putExtra("EXTRA_HAS_CONNECTION", true))
        // Idling the main looper delivers the broadcast to registered receivers before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val content = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)
        // findViewById would return only the first view with this id, so the direct children of
        // the content frame are scanned and every bar found must be hidden.
        val bars = (0 until content.childCount).map { content.getChildAt(it) }.filter { it.id == R.id.no_connection_text }
        assertTrue(bars.isNotEmpty())
        assertTrue(bars.none { it.visibility == View.VISIBLE })
    }
}
