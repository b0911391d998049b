/*
 * Covers the results screen of team 1, against a local server that serves one played game, 501.
 * The game's home score is read from homeGoals at the moment of each request. The first test
 * checks the team_id the screen asked with, the row's names, competition and score, and the detail
 * screen a tap starts. The second opens the screen twice with different home scores and expects
 * the single row to change rather than a second row to appear. requests is a concurrent list
 * because the handler thread fills it while the test reads it.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pl.barcelona.StartLauncher
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.GameDetailTokTvActivity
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
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ResultsActivityTest {

    private val requests = CopyOnWriteArrayList<URI>()
    /**
     * Read by the handler on each request, so changing it between opens changes the served score
     * without restarting the server.
     */
    private var homeGoals = 3

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_games.php") { exchange ->
            requests += exchange.requestURI
            val body = """{"data":[{"game_id":501,"date":1700000000,"stage":"1","round":"",
                "competition":{"competition_id":4,"name":"Liga"},
                "local_team":{"name":"FC Barcelona","logo":null,"result":$homeGoals},
                "visitor_team":{"name":"Girona FC","logo":null,"result":1}}]}""".toByteArray()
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

    @Test
    fun listsThePlayedMatchFromTheServerAndOpensItsDetail() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultsActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(ResultsActivity::class.java, intent).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_results_fragment)
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for up to 30 seconds until at least one row has arrived.
        while (list.adapter.count == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // its own request, whatever team's games an earlier test's screen asked for late
        val teams = requests.map { r -> r.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }["team_id"] }
        assertTrue("$teams", "1" in teams)

        shadowOf(list).populateItems()
        val row = list.getChildAt(0)
        assertEquals("FC Barcelona", row.findViewById<TextView>(R.id.match_local_name).text.toString())
        assertEquals("Girona FC", row.findViewById<TextView>(R.id.match_visitor_name).text.toString())
        assertEquals("Liga", row.findViewById<TextView>(R.id.match_competition).text.toString())
        // Local result 3 and visitor result 1 render with two spaces on each side of the dash.
        assertEquals("3  -  1", row.findViewById<TextView>(R.id.match_result_complete_text).text.toString())
        // a played match has no tickets strip
        assertEquals(View.GONE, row.findViewById<View>(R.id.match_ticket_container).visibility)

        // a match of team 1 opens its detail with the game id and the team id as a string
        StartLauncher.touch(row.findViewById(R.id.match_visitor_name))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GameDetailTokTvActivity::class.java.name, opened.component!!.className)
        // gameId is an int extra; teamId is passed on as the intent's string.
        assertEquals(501, opened.getIntExtra("gameId", 0))
        assertEquals("1", opened.getStringExtra("teamId"))
    }

    @Test
    fun aReloadedMatchIsUpdatedInPlace() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultsActivity::class.java)
            .putExtra("teamId", "1")
        // Builds a new screen on each call and waits until it shows exactly one row with the
        // expected score.
        fun open(result: String): ListView {
            val list = Robolectric.buildActivity(ResultsActivity::class.java, intent).setup().get()
                .findViewById<ListView>(R.id.fcb_activity_results_fragment)!!
            // Renders position 0 through the adapter with no recycled view, so it needs no
            // populateItems and reads what the adapter would show at that moment.
            fun shown() = list.adapter.count == 1 && list.adapter.getView(0, null, list)
                .findViewById<TextView>(R.id.match_result_complete_text).text.toString() == result
            val deadline = System.currentTimeMillis() + 30_000
            while (!shown() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return list
        }
        open("3  -  1")
        // the server now has another result for the same game
        homeGoals = 4
        // The same game_id 501 now has home result 4 and is expected as one changed row.
        val list = open("4  -  1")
        // each open asked the server (an earlier test's screen may ask for the same games late)
        assertTrue("$requests", requests.size >= 2)
        // Still one row: the reloaded game replaced the earlier one instead of being added beside
        // it.
        assertEquals(1, list.adapter.count)
        assertEquals("4  -  1", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.match_result_complete_text).text.toString())
    }
}
