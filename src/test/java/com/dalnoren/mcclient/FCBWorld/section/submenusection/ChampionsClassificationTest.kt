/*
 * Opens the classification screen's Champions tab against a local HttpServer with two contexts.
 * The games handler returns one Champions game at stage 4 and one league game with an empty stage.
 * The classification handler returns eight rows in two groups only for competition_id=6 and an
 * empty array otherwise. The test waits for the group table and checks that each group's heading
 * comes before its teams in position order, even though the rows arrive mixed. It then steps to
 * the next stage and expects only the Champions game listed.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.sun.net.httpserver.HttpServer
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
class ChampionsClassificationTest {

    /**
     * Points fall with position: 12 - 3 * position gives 9, 6, 3 and 0 for positions 1 to 4.
     */
    private fun row(group: String, position: Int, name: String) =
        """{"stage":10,"group":"$group","position":$position,"name":"$name","points":${12 - 3 * position},
            "totals":{"wins":1,"ties":0,"defeats":0,"games":1,"points_scored":2,"points_against":1}}"""

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_games.php") { exchange ->
            val body = """{"data":[{"game_id":601,"date":1710000000,"stage":"4","competition":{"competition_id":6,"name":"Champions"},
                "local_team":{"name":"Napoli","logo":null,"result":1},"visitor_team":{"name":"FC Barcelona","logo":null,"result":1}},
                {"game_id":602,"date":1700000000,"stage":"","competition":{"competition_id":4,"name":"Liga"},
                "local_team":{"name":"FC Barcelona","logo":null},"visitor_team":{"name":"Girona FC","logo":null}}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/fcb/back/get_classification.php") { exchange ->
            val champions = exchange.requestURI.query.contains("competition_id=6")
            // Rows are served out of order: B1 first, then A1 to A4, then B2 to B4.
            val body = (if (!champions) """{"data":[]}""" else listOf(
                row("B", 1, "Bayern"), row("A", 1, "FC Barcelona"), row("A", 2, "Porto"), row("A", 3, "Shakhtar"),
                row("A", 4, "Antwerp"), row("B", 2, "Copenhagen"), row("B", 3, "Galatasaray"), row("B", 4, "Man United")
            ).joinToString(",", """{"data":[""", "]}")).toByteArray()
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
    fun theChampionsTabShowsTheGroupTablesGroupByGroupAndThenEachRoundsMatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassificationActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(ClassificationActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.classif_champ_button)!!.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        var list: ListView? = null
        // Waits for ten rows: two group headings and eight teams. The list is looked up again on
        // each pass because it may not exist until the tab's page is built.
        while ((list == null || list.adapter.count < 10) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.findViewById(R.id.classif_champ_listview)
        }

        // the stage bar of the champions page
        val page = generateSequence(list!!.parent as android.view.View) { it.parent as? android.view.View }
            .first { it.findViewById<TextView>(R.id.classif_present_stage) != null }
        assertEquals("Group stage", page.findViewById<TextView>(R.id.classif_present_stage)!!.text.toString())
        shadowOf(list).populateItems()
        val texts = (0 until list.childCount).map { list.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.classif_champ_header_group) ?: it.findViewById(R.id.classif_team)).text.toString()
        }
        assertEquals(listOf("Group A", "FC Barcelona", "Porto", "Shakhtar", "Antwerp",
            "Group B", "Bayern", "Copenhagen", "Galatasaray", "Man United"), texts)

        // the next stage lists that round's matches of the competition
        page.findViewById<android.view.View>(R.id.classif_nextImg)!!.performClick()
        // One click on the next arrow moves from Group stage to Round of 16.
        assertEquals("Round of 16", page.findViewById<TextView>(R.id.classif_present_stage)!!.text.toString())
        val matches = page.findViewById<ListView>(R.id.matches_listview)!!
        val until = System.currentTimeMillis() + 30_000
        while (matches.adapter.count == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one game is listed: game 601 of competition 6 at stage 4. The league game is not
        // shown.
        assertEquals(1, matches.adapter.count)
        shadowOf(matches).populateItems()
        assertEquals("Napoli", matches.getChildAt(0).findViewById<TextView>(R.id.match_local_name).text.toString())
    }
}
