/*
 * Checks the coming-matches screen for a basket scope, against a local server that returns one
 * past and two future games. The games are timed around the moment the test instance is built. The
 * test waits until two rows load, then checks the legend and the order and marks of the rows. It
 * also checks that the ticket strip of the first row opens its sale address in a view intent. The
 * server starts with the instance and is stopped after the test.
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
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.pl.barcelona.StartLauncher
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
class NextMatchesActivityTest {

    /**
     * Epoch seconds, the unit of the served dates; each game date is this value plus or minus
     * whole days of 86400 seconds.
     */
    private val now = System.currentTimeMillis() / 1000

    /**
     * Builds one game with a fixed competition and FC Barcelona at home; extra is appended raw
     * after the visitor team, so it must start with a comma.
     */
    private fun game(id: Int, date: Long, visitor: String, extra: String) =
        """{"game_id":$id,"date":$date,"competition":{"competition_id":7,"name":"ACB"},
            "local_team":{"name":"FC Barcelona","logo":null},"visitor_team":{"name":"$visitor","logo":null}$extra}"""

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        // Game 11 lies a day in the past with a result, and game 12 a day ahead with
        // confirmed_hour 0, is_optional 1 and a ticket address. Game 13 lies two days ahead with
        // confirmed_hour 1, is_optional 0 and no tickets.
        createContext("/fcb/back/get_games.php") { exchange ->
            val body = ("""{"data":[""" +
                game(11, now - 86400, "Played", ""","local_team":{"name":"FC Barcelona","logo":null,"result":80}""") + "," +
                game(12, now + 86400, "Real Madrid", ""","confirmed_hour":0,"is_optional":1,"ticket_sales":"https://example.org/tickets"""") + "," +
                game(13, now + 2 * 86400, "Valencia", ""","confirmed_hour":1,"is_optional":0""") + "]}").toByteArray()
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
    fun listsTheBasketTeamsComingMatchesWithTheirMarksAndOpensTheTicketSale() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NextMatchesActivity::class.java)
            .putExtra("scope", "11,24").putExtra("teamId", "3")
        val activity = Robolectric.buildActivity(NextMatchesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.matches_listview)
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the legend of unconfirmed and optional matches shows for basket, handball and hockey
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.legend_required_layout).visibility)
        shadowOf(list).populateItems()
        val rows = (0 until list.adapter.count).map { list.getChildAt(it) }
        // The past game 11 is left out; Real Madrid (game 12) precedes Valencia (game 13).
        assertEquals(listOf("Real Madrid", "Valencia"),
            rows.map { it.findViewById<TextView>(R.id.match_visitor_name).text.toString() })
        // Game 12 gets every mark and the ticket strip, and game 13 gets none of them.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.match_exclamation_icon).visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.match_question_icon).visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.match_ticket_container).visibility })
        // Game 12 has no result yet, so its result container is hidden.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.match_result_container).visibility)

        assertEquals(listOf("Tickets"), StartLauncher.visibleTexts(rows[0].findViewById(R.id.match_ticket_container)))
        rows[0].findViewById<View>(R.id.match_ticket_textview).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The tap opens game 12's ticket_sales address as a view intent, not as a screen of the
        // app.
        assertEquals("https://example.org/tickets", opened.dataString)
    }
}
