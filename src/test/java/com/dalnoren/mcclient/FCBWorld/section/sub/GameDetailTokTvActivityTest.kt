/*
 * Exercises the match detail screen for three games served by a local HttpServer: 501 finished,
 * 502 not started and 503 in play. One handler answers every request under /fcb/back/. It records
 * the last path segment in paths and picks the body from the path and the game_id query value.
 * open() builds the activity and idles the main looper until the header and the section label have
 * text. goTo() clicks the next arrow until a named section shows. The tests then check the header,
 * the sections, and the lists each section fills.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub

import android.content.Intent
import android.os.Looper
import android.view.View
import android.util.Pair
import android.widget.ExpandableListView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ListView
import com.dalnoren.mcclient.FCBWorld.model.Card
import com.dalnoren.mcclient.FCBWorld.model.Goal
import com.dalnoren.mcclient.FCBWorld.model.LineUpMember
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class GameDetailTokTvActivityTest {

    /**
     * A copy-on-write list, because the server thread appends paths while the test thread reads
     * indexes from it.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Seconds since the epoch, so game times are relative to the run. 501 kicked off 7200 s ago,
     * 503 4000 s ago, and 502 starts in 86400 s.
     */
    private val now = System.currentTimeMillis() / 1000

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/") { exchange ->
            paths += exchange.requestURI.path.substringAfterLast("/")
            // Takes the text between "game_id=" and the next "&". If the query has no game_id,
            // substringAfter returns the whole query, which matches none of the ids below.
            val gameId = exchange.requestURI.query.substringAfter("game_id=").substringBefore("&")
            // Branch order matters. The live feed of 503 is matched first. Any other path that is
            // not get_game.php gets an empty array. Of the get_game.php requests, any id other
            // than 503 or 501 gets the body of game 502.
            val body = when {
                // The feed lists minute 67 before minute 1. Its first phrase carries bold tags,
                // and the row check later expects them gone.
                exchange.requestURI.path.endsWith("get_minuto_opta.php") && gameId == "503" ->
                    """{"minutes":[{"minuto":67,"frase":"<b>Goal</b> by Lewandowski","hecho":2},{"minuto":1,"frase":"Kick-off","hecho":33}],
                    "eventos":{"local_goals":[{"minute":67,"player":"Lewandowski"}],"visitor_cards":[{"minute":70,"player":"Navas","type":"yellow"}]}}"""
                !exchange.requestURI.path.endsWith("get_game.php") -> "[]"
                // The in-play game carries live_minute and live_status, which the header is
                // expected to join as the minute, an apostrophe, a space and the status.
                gameId == "503" -> """{"data":{"game_id":503,"date":${now - 4000},"live_status":"2nd half","live_minute":"67",
                    "confirmed_hour":1,"competition":{"competition_id":4,"name":"Liga"},
                    "local_team":{"name":"FC Barcelona","logo":null,"result":1},"visitor_team":{"name":"Sevilla FC","logo":null,"result":0}}}"""
                // The finished game carries a match report article, statistics and line-ups; the
                // Stats and Line ups tests read these. Its 5 and 2 corners and its 64 possession
                // are checked later.
                gameId == "501" -> """{"data":{"game_id":501,"date":${now - 7200},"live_status":"Finished","confirmed_hour":1,
                    "competition":{"competition_id":4,"name":"Liga"},"match_report_article":{"article_id":"77"},
                    "statistics":{"local_percentage":64,"visitor_percentage":36,"local_corners":5,"visitor_corners":2},
                    "line_ups":{"local_starting_players":[{"name":"Pedri","dorsal":8}],"visitor_starting_players":[{"name":"Stuani","dorsal":7}],
                    "local_substitute_players":[{"name":"Fermín","dorsal":16}],"visitor_substitute_players":[]},
                    "local_team":{"name":"FC Barcelona","logo":null,"result":3},"visitor_team":{"name":"Girona FC","logo":null,"result":1}}}"""
                else -> """{"data":{"game_id":502,"date":${now + 86400},"live_status":"Not started","confirmed_hour":0,
                    "ticket_sales":"https://example.org/tickets","competition":{"competition_id":4,"name":"Liga"},
                    "stadium":"Estadi Olímpic","city":"Barcelona","stadium_capacity":"55000","tv":"Movistar","referee":"Gil Manzano",
                    "local_team":{"name":"FC Barcelona","logo":null},"visitor_team":{"name":"Real Madrid","logo":null}}}"""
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
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Builds the screen for one game id with teamId "1". It waits up to 30 seconds for both texts
     * below to fill, without failing on timeout; callers assert afterwards.
     */
    private fun open(gameId: Int): GameDetailTokTvActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GameDetailTokTvActivity::class.java)
            .putExtra("gameId", gameId).putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(GameDetailTokTvActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        // the header comes with the game, the sections once its minute-by-minute feed has been asked
        while ((activity.findViewById<TextView>(R.id.match_detail_header_local_name)!!.text.isEmpty() ||
                activity.findViewById<TextView>(R.id.game_current_section)!!.text.isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun aPlayedMatchShowsItsResultAndSectionsAndAComingOneItsTicketSale() {
        // Game 501 is in the past and finished, so the header shows its 3 - 1 result and a
        // finished label instead of a date.
        val played = open(501)
        assertEquals("Girona FC", played.findViewById<TextView>(R.id.match_detail_header_visitor_name)!!.text.toString())
        assertEquals("3 - 1", played.findViewById<TextView>(R.id.match_detail_header_match_result)!!.text.toString())
        assertEquals(View.VISIBLE, played.findViewById<View>(R.id.match_detail_header_finished)!!.visibility)
        assertEquals("Finished", played.findViewById<TextView>(R.id.match_detail_header_finished)!!.text.toString())
        assertEquals(false, played.findViewById<View>(R.id.match_detail_header_date)!!.isShown)
        assertEquals(View.GONE, played.findViewById<View>(R.id.game_detail_legend_container)!!.visibility)
        // two hours after its kick-off, past the radio's window: no radio
        assertEquals(false, played.findViewById<View>(R.id.game_detail_radio_layout)!!.isShown)
        // its first section has no previous one
        assertEquals(false, played.findViewById<View>(R.id.game_prevImg)!!.isShown)
        // then its minute-by-minute feed is asked for, after its game. The port may also get an earlier test's late
        // requests of game 501 (its match report article, its feed): the first get_game.php is at or before this
        // screen's own, the last get_minuto_opta.php at or after its own
        val deadline = System.currentTimeMillis() + 30_000
        // Waits until a get_minuto_opta.php appears after the first get_game.php in paths.
        // Example: [get_game.php, get_minuto_opta.php] gives lastIndexOf 1 > indexOf 0, which ends
        // the wait. With no feed request, lastIndexOf is -1 and the loop goes on.
        while (paths.lastIndexOf("get_minuto_opta.php") <= paths.indexOf("get_game.php") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Prints the paths on failure. The range also fails when get_game.php was never asked,
        // since indexOf is then -1.
        assertTrue("$paths", paths.indexOf("get_game.php") in 0 until paths.lastIndexOf("get_minuto_opta.php"))
        // the sections of a played match step on
        val section = played.findViewById<TextView>(R.id.game_current_section)!!
        val first = section.text.toString()
        // One click on the next arrow and one idle must change the section label.
        played.findViewById<View>(R.id.game_nextImg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(first, section.text.toString())

        // Game 502 starts in a day and its confirmed_hour is 0, so the not-started header and the
        // unconfirmed-hour icon must show.
        val coming = open(502)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.match_detail_header_non_started_layout)!!.visibility)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.match_detail_header_nonConfirmed_icon)!!.visibility)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.game_detail_legend_container)!!.visibility)
        coming.findViewById<View>(R.id.match_detail_header_tickets)!!.performClick()
        // The ticket button must start an activity whose data is the served ticket_sales URL.
        assertEquals("https://example.org/tickets", shadowOf(coming).nextStartedActivity.dataString)
        // its match sheet, its only section: no next arrow
        assertEquals(false, coming.findViewById<View>(R.id.game_nextImg)!!.isShown)
        // The only section is already labelled Card, so goTo makes no click here; it only idles
        // and asserts.
        coming.goTo("Card")
        // The capacity gains a " viewers" suffix. The stadium, channel and referee fields show the
        // served strings unchanged.
        assertEquals(listOf("Estadi Olímpic", "55000 viewers", "Movistar", "Gil Manzano"),
            listOf(R.id.match_detail_info_estadiumvalue, R.id.match_detail_info_capacityvalue, R.id.match_detail_info_channelsvalue,
                R.id.match_detail_info_refereevalue).map { coming.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun aMatchInPlayShowsItsMinuteTheMinuteByMinuteFeedAndItsEvents() {
        val live = open(503)
        assertEquals("67' 2nd half", live.findViewById<TextView>(R.id.match_detail_header_match_minute)!!.text.toString())
        // A game in play opens on its Live section rather than on a sheet or its stats.
        assertEquals("Live", live.findViewById<TextView>(R.id.game_current_section)!!.text.toString())
        // in the radio's window its play image and volume bar show
        assertEquals(listOf(true, true), listOf(R.id.radio_play_pause, R.id.radio_progress).map { live.findViewById<View>(it)!!.isShown })
        val feed = live.findViewById<ListView>(R.id.game_detail_live_listview)!!
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for the feed's two rows to reach the list's adapter.
        while (feed.adapter.count < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Lays the adapter's rows into the ListView so that getChildAt returns them.
        shadowOf(feed).populateItems()
        val rows = (0 until 2).map { feed.getChildAt(it) }
        // Rows keep the served order, 67 then 1, and each minute gains an apostrophe.
        assertEquals(listOf("67'", "1'"), rows.map { it.findViewById<TextView>(R.id.game_detail_live_row_minuto).text.toString() })
        assertEquals("Goal by Lewandowski", rows[0].findViewById<TextView>(R.id.game_detail_live_row_frase).text.toString())
        // the goal and the kick-off rows are coloured apart from the white of the others, behind their texts
        val colours = rows.map { it.findViewById<View>(R.id.game_detail_live_row_layout) }
            .onEach { assertTrue(it.height >= it.findViewById<View>(R.id.game_detail_live_row_frase).bottom) }
            .map { (it.background as ColorDrawable).color }
        // Adding white to the two row colours and counting distinct values gives 3 only if both
        // rows differ from white and from each other. For example, [white, red] plus white gives
        // 2.
        assertEquals(3, (colours + Color.WHITE).distinct().size)

        // the feed's events: each side's goals and cards
        live.findViewById<View>(R.id.game_nextImg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Events", live.findViewById<TextView>(R.id.game_current_section)!!.text.toString())
        val events = live.findViewById<ExpandableListView>(R.id.game_detail_event_listview)!!
        assertEquals(View.VISIBLE, events.visibility)
        // Group 0 child 0 pairs a home event with a visitor event. The served data has one home
        // goal and no visitor goal, so the second element is null.
        val goal = events.expandableListAdapter.getChild(0, 0) as Pair<*, *>
        assertEquals(listOf("Lewandowski", null), listOf(goal.first, goal.second).map { (it as Goal?)?.player })
        // each row: the local event on one side, the visitor's on the other
        val row = events.expandableListAdapter.getChildView(1, 0, false, null, events)
        // Measures the row at an exact 360 px width with unbounded height, then lays it out so
        // that child tops are set.
        row.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 360, row.measuredHeight)
        // Equal tops put the home and visitor player texts on one line.
        assertEquals(row.findViewById<View>(R.id.game_detail_local_event_player).top, row.findViewById<View>(R.id.game_detail_visitor_event_player).top)
        val card = events.expandableListAdapter.getChild(1, 0) as Pair<*, *>
        // The only card is the visitor's, so the home side of group 1's first pair is null.
        assertEquals(listOf(null, "Navas"), listOf(card.first, card.second).map { (it as Card?)?.player })
    }

    /**
     * Clicks next up to eight times, with an idle after each, and stops clicking once the label
     * reads the name. The assert fails if the name never shows within those eight steps.
     */
    private fun GameDetailTokTvActivity.goTo(name: String) {
        val section = findViewById<TextView>(R.id.game_current_section)!!
        repeat(8) {
            if (section.text.toString() != name) findViewById<View>(R.id.game_nextImg)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(name, section.text.toString())
    }

    @Test
    fun aPlayedMatchsStatsShowThePossessionAndEachSidesFigures() {
        val played = open(501)
        played.goTo("Stats")
        // The possession text is the served local_percentage.
        assertEquals("64", played.findViewById<TextView>(R.id.game_detail_stats_local_possession)!!.text.toString())
        assertTrue(played.findViewById<View>(R.id.game_detail_match_header)!!.height > 0)
        val stats = played.findViewById<ListView>(R.id.game_detail_stats_listview)!!
        // laid out tall enough for all its rows
        fun layOut() = stats.run {
            // An exact 2000 px height gives the list room to create every row at once, so the
            // corners row is among its children.
            measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 360, 2000)
        }
        layOut()
        // single throws unless exactly one child is labelled Corners.
        val corners = (0 until stats.childCount).map { stats.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.game_detail_stats_row_stat)?.text.toString() == "Corners" }
        assertEquals(listOf("5", "2"), listOf(R.id.game_detail_stats_row_local_value, R.id.game_detail_stats_row_visitor_value)
            .map { corners.findViewById<TextView>(it).text.toString() })
        // and the bars share the row by the sides' figures
        val bars = listOf(R.id.game_detail_stats_row_viewlocal, R.id.game_detail_stats_row_viewvisitor).map { corners.findViewById<View>(it).width }
        // Home 5 against visitor 2 must give the home bar the wider share, and neither bar zero
        // width.
        assertTrue(bars[0] > bars[1] && bars[1] > 0)
        // that row, reused for the 0-0 substitutions, draws no bars of the corners
        stats.adapter.getView(1, corners, stats)
        layOut()
        assertEquals(listOf(0, 0), listOf(R.id.game_detail_stats_row_viewlocal, R.id.game_detail_stats_row_viewvisitor)
            .map { corners.findViewById<View>(it).width })
    }

    @Test
    fun aPlayedMatchsLineUpsShowBothSidesStartersAndSubstitutes() {
        val played = open(501)
        played.goTo("Line ups")
        val lineUps = played.findViewById<ExpandableListView>(R.id.game_detail_lineup_listview)!!
        val adapter = lineUps.expandableListAdapter
        // Reads the first child of a group as a home-visitor pair of line-up members and maps each
        // side to its name, or null when that side is empty.
        fun names(group: Int) = (adapter.getChild(group, 0) as Pair<*, *>).let { listOf(it.first, it.second) }
            .map { (it as LineUpMember?)?.name }
        assertEquals(listOf("Pedri", "Stuani"), names(0))
        // The substitutes have one home player and an empty visitor list, so the pair's second
        // element is null.
        assertEquals(listOf("Fermín", null), names(1))
        // a row reads both sides on one line in its shaded box; the substitutes' heading shows no team names
        shadowOf(lineUps).populateItems()
        // Child 1 is taken as the starters' row; children 0 and 2 are the two group headings
        // checked last.
        val row = lineUps.getChildAt(1)
        val texts = listOf(R.id.lineup_local_name, R.id.lineup_visitor_dorsal).map { row.findViewById<View>(it) }
        assertEquals(texts[0].top, texts[1].top)
        // The row's shaded layout must reach at least the bottom of its name text.
        assertTrue(row.findViewById<View>(R.id.lineup_layout).height >= texts[0].bottom)
        assertEquals(listOf(true, false), listOf(0, 2).map { lineUps.getChildAt(it).findViewById<View>(R.id.match_detail_lineups_local_team).isShown })
    }
}
