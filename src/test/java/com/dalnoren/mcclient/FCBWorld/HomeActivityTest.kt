package com.dalnoren.mcclient.FCBWorld

import android.os.Looper
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val scopes = mutableListOf<String>()
    private var englishState = 1

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (path == "/fcb/back/get_articles.php") scopes += exchange.requestURI.query.substringAfter("scope_id=").substringBefore("&")
            val body = when (path) {
                "/cms/" -> """[{"idioma":"es","estado":1,"imagen":"","URL":"https://example.org/vota","analiticas":"/es"},
                    {"idioma":"en","estado":$englishState,"imagen":"","URL":"https://example.org/vote","analiticas":"/en"}]"""
                "/fcb/back/get_articles.php" -> """[{"article_id":1,"scope_id":30,"public_date":1700000000,"data":{"title":"Club news"}}]"""
                else -> "[]"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("en", true).putBoolean("pref_key_sport_basket", true).commit()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun open(done: (ListView) -> Boolean): Pair<HomeActivity, ListView> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.home_listView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(list) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to list
    }

    private fun ListView.rows() = adapter.count - headerViewsCount

    @Test
    fun listsTheChosenSportsAndClubNewsUnderTheElectionsBannerOfTheLanguage() {
        val (activity, list) = open { it.rows() == 1 && it.getChildAt(0)?.visibility == View.VISIBLE }

        // the request asks for the chosen sports and the club's own scopes
        assertEquals("11,24,30,48,96", scopes.first())
        val banner = (list.adapter as HeaderViewListAdapter).getView(0, null, list)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/vote", opened.getStringExtra("articleAbsoluteUrl"))
        assertTrue(opened.getBooleanExtra("emptyHeading", false))
    }

    @Test
    fun aClosedElectionRemovesTheBanner() {
        englishState = 0
        val (_, list) = open { it.rows() == 1 && it.headerViewsCount == 1 }
        // only the matches pager is left above the news
        assertEquals(1, list.headerViewsCount)
        assertTrue((list.adapter as HeaderViewListAdapter).getView(0, null, list) !is ImageView)
    }
}
