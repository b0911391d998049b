/*
 * Checks the notifications screen against a local server that returns the same notification JSON
 * whatever channels are queried. One test marks the older of two notifications as removed in the
 * notification_pref store and expects only the other to show, under its channel's title. It then
 * deletes all and expects a reopened screen to show only a notification timestamped after the
 * deletion. The other test opens a notification in a dialog, recreates the activity and expects
 * the dialog's button to dismiss it. The served list is a var, so a test can change what later
 * requests return.
 */
package com.dalnoren.mcclient.FCBWorld.section

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    /**
     * Thread-safe list because the server's handler thread appends while the test thread reads.
     * Each entry is the text after channels= in a request query.
     */
    private val channels = CopyOnWriteArrayList<String>()
    /**
     * Current time in seconds, so now - 600 is ten minutes ago and now + 60 is a minute ahead.
     */
    private val now = System.currentTimeMillis() / 1000
    // the server's notifications carry their time in seconds
    private var notifications = listOf(
        """{"channel":"goles_en","mensaje":"Goal by Pedri","timestamp":${now - 600}}""",
        """{"channel":"goles_en","mensaje":"Removed one","timestamp":${now - 900}}""")

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        createContext("/fcb/back/get_notifications.php") { exchange ->
            channels += exchange.requestURI.query.substringAfter("channels=")
            // Joins the JSON objects into one array: two entries a and b give [a,b].
            val body = notifications.joinToString(",", "[", "]").toByteArray()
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

    /**
     * Builds a fresh notifications activity and polls for up to 30 seconds until its adapter holds
     * at least count rows, idling the main looper so that loaded results get posted. It then lays
     * out the rows so getChildAt works. The list is returned even if the count was never reached.
     */
    private fun open(count: Int): ListView {
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.notification_list)
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(list).populateItems()
        return list
    }

    @Test
    fun listsTheChosenChannelsAlertsLessTheDeletedOnesAndDeleteAllKeepsOnlyLaterOnes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Turns on the goals alert preference, which the assertion below expects to show up as a
        // goles_ channel in the request.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_key_goles", true).commit()
        // the one that was swiped away before
        context.getSharedPreferences("notification_pref", Context.MODE_PRIVATE).edit()
            .putBoolean((now - 900).toString(), true).commit()

        val list = open(1)
        // its own request asks for the goals' channel (an earlier test's screen may ask for its own late)
        assertTrue("$channels", channels.any { it.startsWith("goles_") })
        // Only the notification at now - 600 remains. The one at now - 900 is marked removed under
        // its seconds value as the key.
        assertEquals(1, list.adapter.count)
        assertEquals("Goal by Pedri", list.getChildAt(0).findViewById<TextView>(R.id.noti_text).text.toString())
        assertEquals("Goals", list.getChildAt(0).findViewById<TextView>(R.id.noti_title).text.toString())

        val deleteAll = (list.parent as android.view.View).findViewById<TextView>(R.id.noti_delete_all)
        assertEquals(listOf("Delete"), StartLauncher.visibleTexts(deleteAll))
        // The tap opens a confirm dialog, and clicking its positive button and idling runs the
        // deletion.
        StartLauncher.touch(deleteAll)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter.count)

        // after deleting all, only alerts sent later show
        notifications = notifications + """{"channel":"goles_en","mensaje":"Second goal","timestamp":${now + 60}}"""
        // Waits for one row of the three now served. The expected count of 1 leaves out both
        // notifications timestamped before the deletion.
        val again = open(1)
        assertEquals(1, again.adapter.count)
        assertEquals("Second goal", again.getChildAt(0).findViewById<TextView>(R.id.noti_text).text.toString())
    }

    @Test
    fun aTappedAlertOpensInADialogThatOutlivesARotation() {
        val controller = Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        val list = controller.get().findViewById<ListView>(R.id.notification_list)!!
        val deadline = System.currentTimeMillis() + 30_000
        while (list.adapter.count < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first row is expected to hold the message served at now - 600.
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Goal by Pedri", dialog.findViewById<TextView>(R.id.notification_text)!!.text.toString())

        // recreate() destroys and rebuilds the activity, as a rotation does. Afterwards the latest
        // dialog must still carry the notification button, and clicking it must leave that dialog
        // hidden.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.notification_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
