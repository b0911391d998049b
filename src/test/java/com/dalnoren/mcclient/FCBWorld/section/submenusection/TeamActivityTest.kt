/*
 * Tests the squad screen of team 1, against a local server that returns two members with a status
 * code the test can change before the screen starts. The first test checks the team_id sent, that
 * rows follow order_number rather than the served order, and that a tapped player opens his
 * detail. The second makes the server answer 500, then checks that the loading dialog is closed
 * and the list stays empty. Each test runs the main looper with a 30-second deadline.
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
import com.dalnoren.mcclient.FCBWorld.section.sub.PlayerDetailActivity
import com.sun.net.httpserver.HttpServer
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.net.URI
import com.pl.barcelona.StartLauncher

@RunWith(RobolectricTestRunner::class)
class TeamActivityTest {

    private val requests = mutableListOf<URI>()
    /**
     * Read by the handler for every response; the body is sent unchanged, so only the status tells
     * success from failure.
     */
    private var status = 200

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_members.php") { exchange ->
            requests += exchange.requestURI
            // Lewandowski (member 9, order 2) is served before Ter Stegen (member 1, order 1); one
            // image has empty strings and the other is null.
            val body = """{"members":[
                {"member_id":9,"short_name":"Lewandowski","position":"Forward","order_number":2,
                 "image":{"thumbnail":"","url":""}},
                {"member_id":1,"short_name":"Ter Stegen","position":"Goalkeeper","order_number":1,
                 "image":null}]}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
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
    fun listsTheSquadInItsOrderAndOpensThePlayersDetail() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_team_fragment)
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // URI.query is percent-decoded, and first() throws if no request reached the server.
        val params = requests.first().query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("1", params["team_id"])

        shadowOf(list).populateItems()
        val rows = (0 until 2).map { list.getChildAt(it) }
        // Order 1 before order 2 reverses the served list, so the rows are sorted by order_number.
        assertEquals(listOf("Ter Stegen", "Lewandowski"),
            rows.map { it.findViewById<TextView>(R.id.team_player_dorsal_name).text.toString() })
        assertEquals("Forward", rows[1].findViewById<TextView>(R.id.team_player_position).text.toString())

        StartLauncher.touch(rows[1].findViewById(R.id.team_player_dorsal_name))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("teamId"))
        // Row 1 is Lewandowski, so the detail gets member 9 and the screen's team id as a string.
        assertEquals(9, opened.getIntExtra("memberId", 0))
    }

    @Test
    fun aFailedLoadClosesTheLoadingDialogAndLeavesTheListEmpty() {
        // Set before the activity is built, so the screen's load already meets the failing status.
        status = 500
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamActivity::class.java)
            .putExtra("teamId", "1")
        val activity = Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get()
        // The most recent dialog right after setup, which the test treats as the loading dialog.
        val loading = ShadowDialog.getLatestDialog()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits until the server has seen a request and the dialog has gone, so the checks below
        // cannot pass just because the load has not begun.
        while ((requests.isEmpty() || loading.isShowing) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse(loading.isShowing)
        assertEquals(0, activity.findViewById<ListView>(R.id.fcb_activity_team_fragment)!!.adapter.count)
    }
}
