package com.dalnoren.mcclient.FCBWorld.section.sub

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GameDetailTokTvActivityTest {

    private val paths = mutableListOf<String>()
    private val now = System.currentTimeMillis() / 1000

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/") { exchange ->
            paths += exchange.requestURI.path.substringAfterLast("/")
            val gameId = exchange.requestURI.query.substringAfter("game_id=").substringBefore("&")
            val body = when {
                !exchange.requestURI.path.endsWith("get_game.php") -> "[]"
                gameId == "501" -> """{"data":{"game_id":501,"date":${now - 7200},"live_status":"Finished","confirmed_hour":1,
                    "competition":{"competition_id":4,"name":"Liga"},"match_report_article":{"article_id":"77"},
                    "local_team":{"name":"FC Barcelona","logo":null,"result":3},"visitor_team":{"name":"Girona FC","logo":null,"result":1}}}"""
                else -> """{"data":{"game_id":502,"date":${now + 86400},"live_status":"Not started","confirmed_hour":0,
                    "ticket_sales":"https://example.org/tickets","competition":{"competition_id":4,"name":"Liga"},
                    "local_team":{"name":"FC Barcelona","logo":null},"visitor_team":{"name":"Real Madrid","logo":null}}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @After
    fun stopServer() = server.stop(0)

    private fun open(gameId: Int): GameDetailTokTvActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GameDetailTokTvActivity::class.java)
            .putExtra("gameId", gameId).putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(GameDetailTokTvActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.findViewById<TextView>(R.id.match_detail_header_local_name)!!.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun aPlayedMatchShowsItsResultAndSectionsAndAComingOneItsTicketSale() {
        val played = open(501)
        assertEquals("Girona FC", played.findViewById<TextView>(R.id.match_detail_header_visitor_name)!!.text.toString())
        assertEquals("3 - 1", played.findViewById<TextView>(R.id.match_detail_header_match_result)!!.text.toString())
        assertEquals(View.VISIBLE, played.findViewById<View>(R.id.match_detail_header_finished)!!.visibility)
        assertEquals(View.GONE, played.findViewById<View>(R.id.game_detail_legend_container)!!.visibility)
        assertEquals(listOf("get_game.php", "get_minuto_opta.php"), paths.distinct().take(2))
        // the sections of a played match step on
        val section = played.findViewById<TextView>(R.id.game_current_section)!!
        val first = section.text.toString()
        played.findViewById<View>(R.id.game_nextImg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(first, section.text.toString())

        val coming = open(502)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.match_detail_header_non_started_layout)!!.visibility)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.match_detail_header_nonConfirmed_icon)!!.visibility)
        assertEquals(View.VISIBLE, coming.findViewById<View>(R.id.game_detail_legend_container)!!.visibility)
        coming.findViewById<View>(R.id.match_detail_header_tickets)!!.performClick()
        assertEquals("https://example.org/tickets", shadowOf(coming).nextStartedActivity.dataString)
    }
}
