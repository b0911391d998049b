/*
 * Checks the football calendar against a local HTTP server that answers two request paths with
 * fixed JSON arrays. The last match of a list longer than the screen must scroll fully into view.
 * Touching it must start the live match screen with that match's id, and the live screen must show
 * an event from the server's answer. The shown helper bridges the asynchronous answers and the
 * views: it idles the main looper and polls for one visible view carrying a text. The server is
 * stopped in finally, so the port is free for later tests.
 */
package com.dalnoren.mcclient.activities.competitions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.util.PreferencesUtils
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

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun aMatchOfTheCalendarOpensTheLiveMatchShowingItsEvents() {
        // the messaging server's answers: the football calendar (7010), longer than the screen, and the live match's state (7001)
        val earlier = (1..14).joinToString("") { """[${1000 + it}, "Barça", "Girona", 0, 0, "2024-09-$it", "FT", "1", "3", "21:00"], """ }
        // Only the final row has id 2001, and that is the id the touch must carry to the live
        // screen below.
        val answers = mapOf("/7010" to """[$earlier[2001, "Barça", "Real Madrid", 2, 1, "2024-10-26", "2T", "1", "2", "21:00"]]""",
            "/7001" to """[[70, "2T", 2, 1, ""], ["goal", 64, "Lewandowski", 0, ""]]""")
        // Each path gets its own context returning its fixed body with status 200. A path not in
        // the map has no context here.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            answers.forEach { (path, answer) ->
                createContext(path) { exchange ->
                    val body = answer.toByteArray()
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
            }
            start()
        }
        try {
            AppController.getInstance().login()
            val context = ApplicationProvider.getApplicationContext<Context>()
            PreferencesUtils.setNickname(context, "culer")
            val intent = FCBWorldServicesManager(context).getIntentForPrefixedService("calendar_football")
            val calendar = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
            // the last match is reached by scrolling, whole
            val last = shown(calendar, "Real Madrid")
            // The row is found before scrolling, so the same view is measured afterwards. The
            // check requires the whole row on screen: getGlobalVisibleRect must return true, its
            // clipped height must equal the view's height, and that height must be above zero.
            repeat(8) { StartLauncher.swipeUp(calendar.window.decorView) }
            val seen = Rect()
            assertTrue("last match seen as $seen of ${last.height}", last.getGlobalVisibleRect(seen) && seen.height() == last.height && last.height > 0)
            StartLauncher.touch(last)
            // nextStartedActivity takes the intent the touch started. Its extra must equal 2001,
            // the touched row's id; -1 is what a missing extra would give.
            val started = shadowOf(calendar).nextStartedActivity
            assertEquals(2001, started.getIntExtra(LiveMatchActivity.LIVE_MATCH_KEY, -1))
            shown(Robolectric.buildActivity(LiveMatchActivity::class.java, started).setup().get(), "Lewandowski")
        } finally {
            server.stop(0)
        }
    }

    /** The view showing the text, once the server's answer has reached the screen. */
    private fun shown(activity: Activity, text: String): View {
        // Makes 300 tries with a 100 ms sleep after each, about 30 seconds in all. Each try first
        // runs the main looper so posted answers reach the views. FIND_VIEWS_WITH_TEXT matches
        // labels that contain the text, ignoring case. singleOrNull accepts a result only when
        // exactly one of them is shown, and gives null for none or several.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                .singleOrNull { it.isShown }?.let { return it }
            Thread.sleep(100)
        }
        // On failure the message lists every visible text, to show what the screen held instead.
        throw AssertionError("\"$text\" not shown: " + StartLauncher.visibleTexts(activity.window.decorView))
    }
}
