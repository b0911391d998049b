/*
 * Checks that TicketsMatchesActivity lists only the future home match from a fixed games feed
 * served by a local HttpServer. The server starts when the test instance is built, so it is
 * listening before the activity exists. The init block then clears MyApplication's static context
 * and the ORMLite helper before the activity starts. The activity is opened with scope and teamId
 * extras, and the test idles the main looper until the list fills before reading its single row.
 * stopServer shuts the server after each test so the next instance can bind the same port.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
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

@RunWith(RobolectricTestRunner::class)
class TicketsMatchesActivityTest {

    /**
     * Seconds since the epoch, the unit of the games' date field. A day is 86400 of them, so days
     * = 3 gives a date three days ahead and -5 one five days back.
     */
    private val now = System.currentTimeMillis() / 1000

    /**
     * Builds one game object for the feed. The competition and null logos are fixed, and only the
     * id, date offset and team names vary.
     */
    private fun game(id: Int, days: Int, local: String, visitor: String) =
        """{"game_id":$id,"date":${now + days * 86400},"competition":{"competition_id":4,"name":"Liga"},
            "local_team":{"name":"$local","logo":null},"visitor_team":{"name":"$visitor","logo":null}}"""

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        // Every request on this path gets the same three games: an away game in 3 days, a home
        // game against Getafe in 5 days and a home game 5 days ago. The assertions below expect
        // only the second to be listed.
        createContext("/fcb/back/get_games.php") { exchange ->
            val body = listOf(game(21, 3, "Sevilla FC", "FC Barcelona"), game(22, 5, "FC Barcelona", "Getafe"),
                game(23, -5, "FC Barcelona", "Played")).joinToString(",", """{"data":[""", "]}").toByteArray()
            // Declares the exact byte length, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Started in the initializer, so a port that is already taken fails the test at
        // construction.
        start()
    }

    init {
        // Without this, MyApplication would keep the context of an earlier test's application.
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun listsOnlyTheComingHomeMatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TicketsMatchesActivity::class.java)
            .putExtra("scope", "10,15").putExtra("teamId", "1")
        // setup() runs create, start and resume, so the load starts here and completes
        // asynchronously.
        val activity = Robolectric.buildActivity(TicketsMatchesActivity::class.java, intent).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_tickets_matches_fragment)
        // Waits up to 30 seconds, running queued main-looper work between sleeps so that a result
        // posted back from background work is delivered.
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The ListView has no child views until populateItems lays out the rows, so getChildAt
        // would return null without it.
        shadowOf(list).populateItems()
        assertEquals(1, list.adapter.count)
        assertEquals("Getafe", list.getChildAt(0).findViewById<TextView>(R.id.match_visitor_name).text.toString())
    }
}
