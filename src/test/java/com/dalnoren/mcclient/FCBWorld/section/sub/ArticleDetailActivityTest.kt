/*
 * Checks the article detail screen against a local server that returns article 6 when the query
 * has id=6 and article 5 otherwise. One test opens both articles in turn and expects each one's
 * image list to stay stored under its own id. The other opens article 5 and checks the request,
 * title, author, scope label, body height and video button. It also checks the share button, which
 * must show a toast when no app takes the text and start that app once one is registered. Both
 * tests reset the ORMLite helper in init and wait for the title to fill before asserting.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper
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
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    /**
     * Thread-safe because the server thread adds while the test reads. A late request from an
     * earlier test's screen can land here too.
     */
    private val requests = CopyOnWriteArrayList<URI>()

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_article.php") { exchange ->
            requests += exchange.requestURI
            // Splitting the query on & and matching the whole id=6 part keeps id=60 or xid=6 from
            // matching.
            val body = (if ("id=6" in exchange.requestURI.query.split("&")) """{"article_id":6,"scope_id":10,"public_date":1700000000,
                "data":{"title":"Cup draw","body":"<p>Away first</p>","images":[{"url":"https://example.org/2.jpg"}]}}"""
            else """{"article_id":5,"scope_id":10,"public_date":1700000000,"data":{"title":"Derby win",
                "authorship":"Press office","body":"<p>Three goals</p>","url":"https://example.org/a/5",
                "images":[{"url":"https://example.org/1.jpg"}],"videos":[{"url":"https://example.org/5.mp4"}]}}""").toByteArray()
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

    /**
     * Builds the screen for an article id with scope 10, then waits up to 30 seconds for the title
     * to be non-empty. It idles the main looper every 20 ms so the loaded article gets bound. The
     * activity is returned even if the title never filled.
     */
    private fun open(articleId: Int): ArticleDetailActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, ArticleDetailActivity::class.java).putExtra("articleId", articleId).putExtra("scope", 10)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.home_articlesRow_txtTitle)
        val deadline = System.currentTimeMillis() + 30_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun anotherArticlesImagesStayStoredWhenAnArticleIsSaved() {
        // Article 5 is saved first, so the checks below show that saving article 6 left article
        // 5's image in place.
        open(5)
        assertEquals("Cup draw", open(6).findViewById<TextView>(R.id.home_articlesRow_txtTitle).text.toString())
        val articles = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper::class.java).articleDao
        // Each stored article's images are mapped to their URLs. Articles 5 and 6 were each served
        // one image.
        assertEquals(listOf("https://example.org/1.jpg"), articles.queryForId(5).urlImages.map { it.urlImage })
        assertEquals(listOf("https://example.org/2.jpg"), articles.queryForId(6).urlImages.map { it.urlImage })
    }

    @Test
    fun showsTheArticleFromTheServerPlaysItsVideoAndSharesIt() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, ArticleDetailActivity::class.java).putExtra("articleId", 5).putExtra("scope", 10)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.home_articlesRow_txtTitle)
        val deadline = System.currentTimeMillis() + 30_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // its own request, whatever article an earlier test's screen asked for late
        val asked = requests.map { r -> r.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") } }
            .map { listOf(it["scope_id"], it["id"]) }
        // Each query becomes a name-to-value map, and its scope_id and id values form a pair. The
        // check passes if any request asked for scope 10 and article 5.
        assertTrue("$asked", listOf("10", "5") in asked)
        assertEquals("Derby win", title.text.toString())
        assertEquals("Press office", activity.findViewById<TextView>(R.id.article_detail_author).text.toString())
        // Scope 10 is expected to read "Football" on the screen.
        assertEquals("Football", activity.findViewById<TextView>(R.id.home_articlesRow_txtScope).text.toString())
        // the images stay in their frame: the texts and the body below it get their room
        assertTrue(activity.findViewById<View>(R.id.article_detail_body).measuredHeight > 0)

        // The click must start the article video screen with the first URL from the served videos
        // array.
        activity.findViewById<View>(R.id.article_play_button).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleVideoActivity::class.java.name, video.component!!.className)
        assertEquals("https://example.org/5.mp4", video.getStringExtra("videoUrl"))

        // sharing goes to the app that answers for the network, or says it cannot
        activity.findViewById<View>(R.id.action_bar_share_button).performClick()
        // The share button is pressed first; the network image is tapped only after that.
        activity.findViewById<View>(R.id.article_share_twitter_img).performClick()
        // No activity yet resolves a text/plain ACTION_SEND, so the share reports that it cannot.
        assertEquals("Is not possible share in twitter", ShadowToast.getTextOfLatestToast())
        // Registers an activity for a text/plain ACTION_SEND under the share target's package
        // name, so the next tap finds it.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.twitter.android"; name = "Composer" } })
        activity.findViewById<View>(R.id.article_share_twitter_img).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("com.twitter.android", share.`package`)
        // The shared text is the title, a newline, then the article's url field.
        assertEquals("Derby win\nhttps://example.org/a/5", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
