/*
 * Checks the classification screen for team "1" against a local HttpServer. It covers the league
 * tab's table, the cup and Champions League knockout rounds, and the opening of a game. The
 * classification handler records each request URI and always returns the same two-team table. The
 * games handler returns two cup games, at stages 3 and 4, and one Champions League game at stage
 * 4. Because the pager keeps pages side by side, onScreen() picks the single shown view with an id
 * at window x 0. touchUntil() touches a view, then steps the looper and draws frames until the
 * wanted round heading and rival appear.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.GameDetailTokTvActivity
import com.pl.barcelona.StartLauncher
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
class ClassificationActivityTest {

    /**
     * A copy-on-write list, because the server thread appends while the test reads it.
     */
    private val requests = CopyOnWriteArrayList<URI>()

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_classification.php") { exchange ->
            requests += exchange.requestURI
            val body = """{"data":[
                {"position":1,"name":"FC Barcelona","points":10,
                 "totals":{"wins":3,"ties":1,"defeats":0,"games":4,"points_scored":9,"points_against":2}},
                {"position":2,"name":"Girona FC","points":7,
                 "totals":{"wins":2,"ties":1,"defeats":1,"games":4,"points_scored":6,"points_against":5}}
            ]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // the cup's quarter and last-16 games and a Champions League last-16 game
        createContext("/fcb/back/get_games.php") { exchange ->
            fun game(id: Int, stage: Int, comp: Int, rival: String) = """{"game_id":$id,"date":${1700000000 + id},"stage":"$stage",
                "competition":{"competition_id":$comp,"name":"Cup"},"local_team":{"name":"FC Barcelona","logo":null},"visitor_team":{"name":"$rival","logo":null}}"""
            // Competition 7 has game 513 at stage 3 and game 512 at stage 4; competition 6 has
            // game 521 at stage 4. Every game's competition is named Cup, so only the id tells
            // them apart. Each date is a base plus the game id, so no two are equal.
            val body = """{"data":[${game(513, 3, 7, "Athletic Club")},${game(512, 4, 7, "Racing")},${game(521, 4, 6, "Benfica")}]}""".toByteArray()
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
    fun showsTheFootballLeagueTableFromTheServer() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassificationActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(ClassificationActivity::class.java, intent).setup().get()

        // team 1 (football) has three competition tabs
        assertEquals(activity.getString(R.string.BBVA_League),
            activity.findViewById<TextView>(R.id.classif_league_button).text.toString())
        assertEquals(activity.getString(R.string.Champions_League),
            activity.findViewById<TextView>(R.id.classif_champ_button).text.toString())

        val deadline = System.currentTimeMillis() + 30_000
        var list: ListView? = null
        // Waits for three rows: the header and the two teams.
        while ((list == null || list.adapter.count < 3) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.findViewById(R.id.classif_league_listview)
        }

        // its league table's request, whatever other competition an earlier test's screen asked for late
        val asked = requests.map { r -> r.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") } }
            .map { listOf(it["competition_id"], it["format"]) }
        // A membership check, so extra requests from other screens do not fail it.
        assertTrue("$asked", listOf("4", "json") in asked)

        // the header row, then the teams in table order with the totals as their numbers
        shadowOf(list!!).populateItems()
        // Keeps only rows that have a team name view, which drops the header row.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.classif_team) != null }
        assertEquals(listOf("FC Barcelona", "Girona FC"),
            rows.map { it.findViewById<TextView>(R.id.classif_team).text.toString() })
        val barca = rows[0]
        // Figures come from the totals: games 4, wins 3, points_scored 9 as goals for,
        // points_against 2 as goals against, and the row's points 10.
        assertEquals("1", barca.findViewById<TextView>(R.id.classif_position).text.toString())
        assertEquals("4", barca.findViewById<TextView>(R.id.classif_games_played).text.toString())
        assertEquals("3", barca.findViewById<TextView>(R.id.classif_games_won).text.toString())
        assertEquals("9", barca.findViewById<TextView>(R.id.classif_goals_for).text.toString())
        assertEquals("2", barca.findViewById<TextView>(R.id.classif_goals_against).text.toString())
        assertEquals("10", barca.findViewById<TextView>(R.id.classif_points).text.toString())
        assertEquals("5", rows[1].findViewById<TextView>(R.id.classif_goals_against).text.toString())
    }

    /** The one view with this id on screen (the pager keeps its other pages beside it). */
    private fun Activity.onScreen(id: Int): View {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A view counts only if it has the id, is shown, and its left edge is at window x 0.
            // Pages beside it sit at other x positions.
            if (v.id == id && v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[0] == 0) found += v
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } }
        }
        walk(window.decorView)
        // single throws when no view or more than one matches.
        return found.single()
    }

    /** A touch, then frames until the screen shows the round's heading and, if named, the rival's game. */
    private fun Activity.touchUntil(view: View, round: String, rival: String? = null) {
        StartLauncher.touch(view)
        // A bitmap the size of the decor view. Drawing into it on each pass runs the views' draw
        // between looper steps.
        val frame = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // runCatching turns an onScreen failure (no match, or several) into false, so the loop
        // keeps waiting instead of throwing.
        fun shows(id: Int, text: String) = runCatching { text in StartLauncher.visibleTexts(onScreen(id)) }.getOrDefault(false)
        val deadline = System.currentTimeMillis() + 30_000
        while (!(shows(R.id.classif_present_stage, round) && (rival == null || shows(R.id.matches_listview, rival)))
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idleFor moves the looper's clock on by 20 ms, so messages posted with a delay can
            // also run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            window.decorView.draw(Canvas(frame))
        }
    }

    @Test
    fun theCupAndChampionsLeagueKnockoutRoundsShowTheirGamesChangeRoundAndOpenAGame() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClassificationActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(ClassificationActivity::class.java, intent).setup().get()
        fun opensGame(rival: String, gameId: Int) {
            val list = activity.onScreen(R.id.matches_listview) as ListView
            assertTrue(list.height > 0)
            // Finds the one row whose visible texts contain the rival. Touching its main layout
            // must start the game screen with that gameId.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.single { rival in StartLauncher.visibleTexts(it) }
            StartLauncher.touch(row.findViewById(R.id.match_main_layout))
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(GameDetailTokTvActivity::class.java.name, opened.component!!.className)
            assertEquals(gameId, opened.getIntExtra("gameId", 0))
        }

        // the cup opens on its latest round; its arrow steps back to the last 16
        activity.touchUntil(activity.findViewById(R.id.classif_coup_button), "Quarter finals", "Athletic Club")
        activity.touchUntil(activity.onScreen(R.id.classif_prevImg), "Round of 16", "Racing")
        opensGame("Racing", 512)

        // the Champions League steps on from its group table to the last 16's games
        activity.touchUntil(activity.findViewById(R.id.classif_champ_button), "Group stage")
        activity.touchUntil(activity.onScreen(R.id.classif_nextImg), "Round of 16", "Benfica")
        opensGame("Benfica", 521)
    }
}
