/*
 * Drives the home screen from the splash onward, against local HTTP servers that answer messaging
 * commands by request path. Three checks are made. First, the side menu lists a service from the
 * session's answer, and a touch opens it, both from the home and again from the next screen.
 * Second, the all tab shows the session's current match, and its minute moves on when the match
 * clock task runs. Third, that box keeps its label width after the news tab has been populated.
 * Each test stops its servers in finally, since the other tests bind the same ports.
 */
package com.dalnoren.mcclient.activities.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.activities.club.BoardActivity
import com.dalnoren.mcclient.activities.splash.SplashActivity
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    init {
        // the application that the old client's controllers keep is this test's, and the app starts with no session
        // open (an earlier test's session would let the splash open the home before the session's data is read)
        AppController.getInstance().setApplicationContext(null)
        AppController.getInstance().closeConnection()
    }

    /**
     * Returns quietly at the 30-second deadline rather than failing, so the following step's
     * assertion or !! reports the timeout. Each pass moves the main looper's clock forward 100 ms
     * with idleFor, so tasks posted with a delay also run.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theSideMenuListsTheMessagingServersServicesAndATouchOpensOne() {
        // the messaging server: opening the session gives the "services" box's packet; other commands no rows
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            // One context at the root catches every path. Only the session path returns a services
            // row, and its fourth field is the text the menu entry shows. Every other command gets
            // an empty array.
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.path == "/1011") """[["s1","services","FCB","Board","","a1","Open","board_members"]]""" else "[]").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            // The home is built from the intent the splash itself started, so it receives the same
            // extras.
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            // The menu button gets its click listener later than creation, so a touch made earlier
            // could find no listener.
            waitFor { home.titleView.findViewById<View>(R.id.menuButton).hasOnClickListeners() }

            StartLauncher.touch(home.titleView.findViewById(R.id.menuButton))
            // After the touch, exactly one view carries the entry's text, and it must be shown.
            val entry = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Board", View.FIND_VIEWS_WITH_TEXT) }.single()
            assertTrue(entry.isShown)
            StartLauncher.touch(entry)
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            val board = Robolectric.buildActivity(BoardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // the same menu, moved to the next screen's drawer, still opens a service at a touch
            waitFor { board.titleView.findViewById<View>(R.id.menuButton).hasOnClickListeners() }
            StartLauncher.touch(board.titleView.findViewById(R.id.menuButton))
            // On this screen the text is found in more than one view. The entry is taken as the
            // shown one whose grandparent is a ListView, that is, a row of the drawer's list.
            StartLauncher.touch(ArrayList<View>().also { board.window.decorView.findViewsWithText(it, "Board", View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown && it.parent.parent is ListView })
            waitFor { shadowOf(board).peekNextStartedActivity() != null }
            // Touching the same entry from the board screen starts the board screen again, as the
            // started component's class name shows.
            assertEquals(BoardActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theAllTabShowsTheSessionsCurrentMatchAndItsMinuteMovesOn() {
        // the messaging server: the session's current match (2000) is at minute 34, in its second half
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.path == "/2000") """[[3001,"FC Barcelona","Valencia Basket",78,74,"2026-12-18","2T","FCB","VBC","20:30",34]]""" else "[]").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            // tab.currentView is the tab the home opens on, so the box is found without switching
            // tabs.
            val box = home.tab.currentView.findViewById<View>(R.id.currentMatch)
            val texts = StartLauncher.visibleTexts(box)
            assertTrue(texts.toString(), texts.containsAll(listOf("FC Barcelona", "Valencia Basket", "78 - 74", "Match minute 34 - 2nd half")))
            // a minute on, the live match's counter moves the box's minute on
            CompetitionsDataController.getInstance().matchTimeTask.run()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Match minute 35 - 2nd half", box.findViewById<TextView>(R.id.matchInfo).text.toString())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theCurrentMatchKeepsItsWidthOnceTheNewsAreShown() {
        // the news service that the client's configuration names, and the session's current match (2000) in play
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mcclient_configuration", Context.MODE_PRIVATE)
            .edit().putString("newsSP.baseUrl", "http://127.0.0.1:18089/newssp").commit()
        // Counted down by the news handler after it has written its answer, so the test knows the
        // feed was served.
        val answered = CountDownLatch(1)
        val newsServer = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
            createContext("/newssp/news") { exchange ->
                val body = """{"news":[{"id":"n1","title":"Club news","publishedDate":"Mon Jan 01 10:00:00 +0000 2024"}]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                answered.countDown()
            }
            start()
        }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.path == "/2000") """[[3001,"FC Barcelona","Valencia Basket",78,74,"2026-12-18","2T","FCB","VBC","20:30",34]]""" else "[]").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            // Only create() runs here. The test waits for the news answer plus 300 ms before start
            // and resume, so the feed's answer arrives while the home is only created.
            val created = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).create()
            answered.await(30, TimeUnit.SECONDS)
            Thread.sleep(300)
            val home = created.start().postCreate(null).resume().visible().get()
            val box = home.tab.currentView.findViewById<View>(R.id.currentMatch)
            // The recorded width is the layout parameter, not the measured width, so a later
            // change to the label's layout params shows up in the final comparison.
            val width = box.findViewById<View>(R.id.homeTeamLabel).layoutParams.width
            // the news tab shows its rows, then the minute's redraw draws the box again at the same width
            val tabs = home.findViewById<TabWidget>(android.R.id.tabs)!!.parent.parent as TabHost
            // The TabHost is the tab widget's grandparent, and index 1 is the news tab holding the
            // tweet carousel list.
            tabs.currentTab = 1
            val news = tabs.currentView.findViewById<ListView>(R.id.tweetCarrousel)
            waitFor { news.adapter != null }
            // populateItems makes the shadow list build its row views from the adapter. The clock
            // task then redraws the box, and the label's width must equal the one taken before.
            shadowOf(news).populateItems()
            CompetitionsDataController.getInstance().matchTimeTask.run()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(width, box.findViewById<View>(R.id.homeTeamLabel).layoutParams.width)
        } finally {
            server.stop(0)
            newsServer.stop(0)
        }
    }
}
