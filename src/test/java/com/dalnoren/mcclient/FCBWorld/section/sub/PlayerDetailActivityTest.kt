/*
 * Follows a player from the squad list into the player screen and steps between players. A local
 * HttpServer serves a squad of three and one detail body per member. Member ids are shirt numbers
 * times 100, so a detail request for 800 is answered for shirt 8, with 8 goals. The id of each
 * detail request is recorded in asked, and the test checks that order last. await() idles the main
 * looper until a condition holds or 30 seconds pass, without failing itself.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TeamActivity
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PlayerDetailActivityTest {

    /**
     * Shirt number to full name. The squad's short_name is the part after the first space.
     */
    private val names = mapOf(1 to "Marc-André ter Stegen", 8 to "Pedri González", 9 to "Robert Lewandowski")
    /**
     * Member ids of the detail requests, in the order they arrive.
     */
    private val asked = mutableListOf<String>()

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/") { exchange ->
            val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val body = if (exchange.requestURI.path.endsWith("get_members.php")) {
                // Joins one member object per shirt into the members array, in the map's order of
                // 1, 8 and 9.
                names.keys.joinToString(",", """{"members":[""", "]}") {
                    """{"member_id":${it * 100},"name":"${names[it]}","short_name":"${names[it]!!.substringAfter(" ")}","dorsal":$it,"order_number":$it,"image":null}"""
                }
            } else {
                asked += query["member_id"]!!
                // Integer division gives the shirt: 800 / 100 is 8, whose name and number fill the
                // body.
                val dorsal = query["member_id"]!!.toInt() / 100
                """{"member":{"data":{"member_id":${dorsal * 100},"name":"${names[dorsal]}","dorsal":$dorsal,"image":null}},
                    "stats":{"data":{"goals_scored":$dorsal}}}"""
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

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsThePlayerOpenedFromTheSquadAndStepsToTheNextByShirtNumber() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val team = Robolectric.buildActivity(TeamActivity::class.java, Intent(context, TeamActivity::class.java).putExtra("teamId", "1")).setup().get()
        val squad = team.findViewById<ListView>(R.id.fcb_activity_team_fragment)
        // Waits for all three squad rows, then lays them into the list so they can be searched.
        await { squad.adapter.count >= 3 }
        shadowOf(squad).populateItems()
        (0 until squad.childCount).map { squad.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.team_player_dorsal_name).text.toString() == "González" }
            .findViewById<View>(R.id.team_row_layout).performClick()

        // The click only records an intent; the player screen is built from it here.
        val activity = Robolectric.buildActivity(PlayerDetailActivity::class.java, shadowOf(team).nextStartedActivity).setup().get()
        val name = activity.findViewById<TextView>(R.id.player_detail_name)
        await { name.text.toString() == "Pedri González" }
        assertEquals("Pedri González", name.text.toString())
        // a first-team player has his statistics too
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_detail_stats_button).visibility)
        // the tabs read Profile and Stats; a touch on Stats shows its page
        val tabs = listOf(R.id.player_detail_profile_button, R.id.player_detail_stats_button).map { activity.findViewById<TextView>(it) }
        assertEquals(listOf("Profile", "Stats"), tabs.map { it.text.toString() })
        StartLauncher.touch(tabs[1])
        // Touching the Stats tab must move the pager to page 1.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.player_detail_viewPager).currentItem)

        // the next arrow shows, and a touch on it steps on
        val next = activity.findViewById<ImageView>(R.id.player_detail_player_next)
        assertNotNull(next.drawable)
        StartLauncher.touch(next)
        await { name.text.toString() == "Robert Lewandowski" }
        assertEquals("Robert Lewandowski", name.text.toString())
        activity.findViewById<View>(R.id.player_detail_player_prev).performClick()
        // Three detail requests are expected: the opened shirt 8, the next by shirt number (9),
        // then back to 8.
        await { asked.size == 3 && name.text.toString() == "Pedri González" }
        assertEquals(listOf("800", "900", "800"), asked)
    }
}
