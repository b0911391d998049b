/*
 * Runs the home screen and neighbouring screens against a local HTTP server on a fixed port, which
 * answers the banner, article and games requests with canned JSON. Fields on the test instance
 * steer the answers: englishState sets the English banner's estado, nextGames switches the games
 * list between one future game and none, and electionsHeld can hold back the banner reply. The
 * init block clears static application and database state and enables the English and basket
 * preferences before any activity is built. until and open alternate short real sleeps with
 * main-looper idles so replies from the server thread are delivered.
 */
package com.dalnoren.mcclient.FCBWorld

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.FCBWorld.model.Match
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleWebViewActivity
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity
import com.dalnoren.mcclient.FCBWorld.settings.RegisterActivity
import com.dalnoren.mcclient.FCBWorld.settings.RegisterUnderageActivity
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.pl.barcelona.StartLauncher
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
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Holds the scope_id value of each article request, taken up to the next ampersand, e.g. a
     * query of scope_id=11,24&page=1 yields 11,24.
     */
    private val scopes = CopyOnWriteArrayList<String>()
    /**
     * Read on the server thread while building the banner answer; it stays 1 unless a test sets 0
     * to close the English election.
     */
    private var englishState = 1
    private var nextGames = true
    /**
     * Volatile so that a latch swapped in by a test is seen by the server thread that awaits it.
     */
    @Volatile private var electionsHeld = CountDownLatch(0)

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // await parks the handler until the test counts the latch down; with the default count
            // of zero it returns at once.
            if (path == "/cms/") electionsHeld.await()
            // If a query had no scope_id, substringAfter would return the whole query, which is
            // then cut at its first ampersand.
            if (path == "/fcb/back/get_articles.php") scopes += exchange.requestURI.query.substringAfter("scope_id=").substringBefore("&")
            val body = when (path) {
                "/cms/" -> """[{"idioma":"es","estado":1,"imagen":"","URL":"https://example.org/vota","analiticas":"/es"},
                    {"idioma":"en","estado":$englishState,"imagen":"","URL":"https://example.org/vote","analiticas":"/en"}]"""
                "/fcb/back/get_articles.php" -> """[{"article_id":1,"scope_id":30,"public_date":1700000000,"data":{"title":"Club news"}}]"""
                "/fcb/back/get_games.php" -> if (!nextGames) """{"data":[]}""" else """{"data":[{"game_id":12,"date":${System.currentTimeMillis() / 1000 + 86400},
                    "competition":{"name":"ACB"},"local_team":{"name":"FC Barcelona"},"visitor_team":{"name":"Real Madrid"}}]}"""
                else -> "[]"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        // Sets the static context field on MyApplication to null so no value is left over from an
        // earlier test in the same process.
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
        // commit writes synchronously, so these preferences are in place before any activity built
        // later reads them.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("en", true).putBoolean("pref_key_sport_basket", true).commit()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Polls for at most 30 seconds and returns quietly on timeout, leaving the assertions that
     * follow to report the failure; each round sleeps 20 ms so server replies can arrive, then
     * runs all queued main-looper work.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds and fully sets up a HomeActivity, waits until done holds for its home list, and
     * returns both.
     */
    private fun open(done: (ListView) -> Boolean): Pair<HomeActivity, ListView> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.home_listView)!!
        until { done(list) }
        return activity to list
    }

    /**
     * Counts only the adapter rows after the header views, e.g. 3 items with 2 headers gives 1.
     */
    private fun ListView.rows() = adapter.count - headerViewsCount

    @Test
    fun listsTheChosenSportsAndClubNewsUnderTheElectionsBannerOfTheLanguage() {
        // Waits for one news row and for the list's first laid-out child to be visible.
        val (activity, list) = open { it.rows() == 1 && it.getChildAt(0)?.visibility == View.VISIBLE }

        // the request asks for the chosen sports and the club's own scopes (an earlier test's screen may ask for its own late)
        assertTrue("$scopes", "11,24,30,48,96" in scopes)
        // HeaderViewListAdapter returns a header's own view for header positions, so position 0 is
        // the banner view already in the list rather than a new one.
        val banner = (list.adapter as HeaderViewListAdapter).getView(0, null, list)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleWebViewActivity::class.java.name, opened.component!!.className)
        // The English entry's URL is expected because the init block turns on the en preference.
        assertEquals("https://example.org/vote", opened.getStringExtra("articleAbsoluteUrl"))
        assertTrue(opened.getBooleanExtra("emptyHeading", false))
    }

    @Test
    fun theElectionsAnswerAfterTheUserLeftTheHomeIsDropped() {
        // Replaced before the activity is built, so the banner request blocks at the server until
        // countDown below.
        electionsHeld = CountDownLatch(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        electionsHeld.countDown()
        // the banner's update is queued, and the user leaves before it runs
        val deadline = System.currentTimeMillis() + 30_000
        // Spins until the main looper has queued work, meaning the banner reply has been posted.
        // It then tears the activity down before idling runs that work. The test passes if running
        // the late update after destroy throws nothing.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < deadline) Thread.sleep(20)
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aClosedElectionRemovesTheBanner() {
        // Set before opening, so the English banner answer arrives with estado 0.
        englishState = 0
        // Waits for one news row with no header left, meaning both the banner and the matches
        // pager were removed.
        val (activity, list) = open { it.rows() == 1 && it.headerViewsCount == 0 }
        // with no matches stored, the matches pager goes too: nothing is left above the news, nor the radio below it
        assertEquals(0, list.headerViewsCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_radio_layout).visibility)
    }

    @Test
    fun afterTheNextGamesTheHomeShowsTheirMatchPages() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NextMatchesActivity::class.java)
            .putExtra("scope", "11,24").putExtra("teamId", "3")
        val games = Robolectric.buildActivity(NextMatchesActivity::class.java, intent).setup().get()
        // Waits until the games list shows the one game the server returns, dated 86400 seconds
        // after the current time.
        until { games.findViewById<ListView>(R.id.matches_listview).adapter.count == 1 }
        // each bar shows its heading once, without the app's label beside it
        assertEquals(listOf("Next games "), StartLauncher.visibleTexts(games.findViewById(R.id.toolbar)))

        // Opened after the games screen, so the home is expected to show a match page for the game
        // that screen just read.
        val (activity, _) = open { it.rows() == 1 }
        assertEquals(listOf("FCB ", "World"), StartLauncher.visibleTexts(activity.findViewById(R.id.toolbar)))
        val pager = activity.findViewById<ViewPager>(R.id.home_topPager)
        assertEquals(1, pager.adapter!!.count)
        // A positive height checks that the pager was actually laid out, not only given an
        // adapter.
        assertTrue(pager.height > 0)
    }

    @Test
    fun matchesReadBeforeTheHomeResumesShowTheirPage() {
        // Stores one match a day ahead directly through the ORM helper, then releases this
        // reference to the helper before the activity is built.
        OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper::class.java).matchDao
            .create(Match().apply { gameId = 12; teamId = 3; matchDate = Date(System.currentTimeMillis() + 86_400_000) })
        OpenHelperManager.releaseHelper()
        // create only, so the idle below lets the stored matches be read before start and resume
        // run.
        val home = Robolectric.buildActivity(HomeActivity::class.java).create()
        shadowOf(Looper.getMainLooper()).idle() // the stored matches are read while the home is not resumed yet
        val pager = home.start().resume().visible().get().findViewById<ViewPager>(R.id.home_topPager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.adapter!!.count)
        assertTrue(pager.height > 0)
    }

    @Test
    fun noNextGamesReadTheNoDataMessage() {
        // The games answer becomes an empty data array.
        nextGames = false
        val intent = Intent(ApplicationProvider.getApplicationContext(), NextMatchesActivity::class.java)
            .putExtra("scope", "11,24").putExtra("teamId", "3")
        val list = Robolectric.buildActivity(NextMatchesActivity::class.java, intent).setup().get()
            .findViewById<ListView>(R.id.matches_listview)
        // Waits until the list has been given an empty view.
        until { list.emptyView != null }
        assertEquals(listOf("No data available"), StartLauncher.visibleTexts(list.emptyView))
    }

    @Test
    fun theSignUpScreensBarsShowNoAppLabel() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Both sign-up toolbars must show no visible text at all.
        assertEquals(emptyList<String>(), StartLauncher.visibleTexts(register.findViewById(R.id.toolbar)))
        val underage = Robolectric.buildActivity(RegisterUnderageActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), StartLauncher.visibleTexts(underage.findViewById(R.id.toolbar)))
    }
}
