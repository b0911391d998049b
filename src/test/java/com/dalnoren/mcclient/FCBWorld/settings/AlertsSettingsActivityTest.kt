/*
 * Exercises AlertsSettingsActivity through the default SharedPreferences, where a toggled alert is
 * written at once. Leaving by back restores the snapshot taken before, while done keeps the change
 * and returns hasChangeAlerts; a rotation keeps the toggles. Without the standAlone extra, the
 * first-setup flow turns every alert on and back clears the whole file. The last test goes through
 * ConfigurationActivity, hands the alerts result back to it and waits for the chosen channels to
 * be posted to a local Parse endpoint. Equality checks use ownPrefs snapshots, so keys starting
 * with com. do not disturb them.
 */
package com.dalnoren.mcclient.FCBWorld.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.ConfigurationActivity
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AlertsSettingsActivityTest {

    /**
     * The file the activity writes its toggles to. Tests seed it and read it directly.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        // Makes MyApplication pick up this test's application rather than an earlier test's.
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    /**
     * Builds the activity and runs it to resumed. The standAlone extra selects the settings entry,
     * and its absence selects the first-setup flow.
     */
    private fun controller(standAlone: Boolean): ActivityController<AlertsSettingsActivity> {
        val intent = Intent(context, AlertsSettingsActivity::class.java)
        if (standAlone) intent.putExtra("standAlone", true)
        return Robolectric.buildActivity(AlertsSettingsActivity::class.java, intent).setup()
    }

    /** The app's own preferences, without the SDKs' (RevenueCat, Facebook), which they write from their own threads. */
    private fun ownPrefs() = prefs.all.filterKeys { !it.startsWith("com.") }

    /**
     * For tests that need only the activity, not its lifecycle controls.
     */
    private fun open(standAlone: Boolean) = controller(standAlone).get()

    /**
     * Clicks rather than setting the checked state, so the activity's own listener writes the
     * preference. The rows exist only after populateItems.
     */
    private fun AlertsSettingsActivity.toggleFirst() {
        val list = findViewById<ListView>(R.id.list)!!
        shadowOf(list).populateItems()
        list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
    }

    @Test
    fun fromTheSettingsBackUndoesTheChangesKeepingTheAlertsCutoffAndDoneKeepsThem() {
        // Marks the first configuration as finished. The first-setup test below leaves this flag
        // unset.
        context.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", Context.MODE_PRIVATE).edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit()
        // with what the rest of the app keeps in the same file
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_goles", true).putString("firebase_app_id", "1:1:android:1").commit()
        // the alerts deleted before stay deleted
        FCBUtils.deleteAllNotifications(1700000000L)
        // Taken after seeding, so the restore on back must bring back the seeded values as well as
        // the toggled one.
        val before = ownPrefs()

        val cancelled = controller(standAlone = true)
        cancelled.get().toggleFirst()
        // The toggle is stored immediately, not on done, which is why back has to undo it.
        assertNotEquals(before, ownPrefs())
        // the screen is left by back, without done: what it changed is put back
        cancelled.get().onBackPressed()
        // pause and stop run before the check, so the restore has been applied whichever of these
        // lifecycle steps performs it.
        cancelled.pause().stop()
        assertEquals(before, ownPrefs())
        // The restore must leave the notification cutoff set above untouched.
        assertEquals(1700000000L, FCBUtils.getLastNotificationTimestamp())

        val kept = open(standAlone = true)
        kept.toggleFirst()
        val changed = ownPrefs()
        // Done finishes with hasChangeAlerts set and leaves the toggled values in place, unlike
        // back.
        kept.txtDone.performClick()
        assertTrue(kept.isFinishing)
        assertTrue(shadowOf(kept).resultIntent.getBooleanExtra("hasChangeAlerts", false))
        assertEquals(changed, ownPrefs())
    }

    @Test
    fun aRotationKeepsTheTogglesAndBackStillUndoesThem() {
        context.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", Context.MODE_PRIVATE).edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit()
        prefs.edit().putBoolean("en", true).commit()
        val before = ownPrefs()
        val controller = controller(standAlone = true)
        controller.get().toggleFirst()
        // The state after the toggle and before the rotation.
        val toggled = ownPrefs()

        // recreate destroys and rebuilds the activity. The toggle must survive it, and the back
        // below must still return to the snapshot taken before the toggle.
        controller.recreate()
        assertEquals(toggled, ownPrefs())
        controller.get().onBackPressed()
        controller.pause().stop()
        assertEquals(before, ownPrefs())
    }

    @Test
    fun theFirstSetupTurnsAllAlertsOnAndBackClearsTheSettings() {
        // Only language and sport are seeded. With no standAlone extra, the activity switches on
        // all four alerts checked next as soon as it is set up.
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
        val controller = controller(standAlone = false)
        assertTrue(listOf("goles", "cambios", "confirmado", "promociones").all { prefs.getBoolean("pref_key_$it", false) })

        controller.get().onBackPressed()
        controller.pause().stop()
        // Back in first setup ends with RESULT_BACK and an empty default file, the seeded keys
        // included.
        assertEquals(SettingsActivity.RESULT_BACK, shadowOf(controller.get()).resultCode)
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun theAlertsChosenFromTheSettingsReachThePushServer() {
        context.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", Context.MODE_PRIVATE).edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit()
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
        // Parse's server, on the server that the build's fcb.server setting names
        val saved = CopyOnWriteArrayList<JSONObject>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
            // Records each JSON body posted under /parse/ and answers 201 with an objectId and
            // createdAt, the shape of a save reply.
            createContext("/parse/") { exchange ->
                saved += JSONObject(exchange.requestBody.readBytes().decodeToString())
                val body = """{"objectId":"i1","createdAt":"2024-01-01T00:00:00.000Z"}""".toByteArray()
                exchange.sendResponseHeaders(201, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // Starts from the settings screen so the alerts result goes through that screen's
            // handling.
            val settings = Robolectric.buildActivity(ConfigurationActivity::class.java).setup().get()
            settings.findViewById<View>(R.id.conf_alerts_layout)!!.performClick()
            // Reusing the started intent gives the alerts activity whatever extras the settings
            // screen put in it.
            val started = shadowOf(settings).nextStartedActivityForResult.intent
            val alerts = Robolectric.buildActivity(AlertsSettingsActivity::class.java, started).setup().get()
            alerts.toggleFirst()
            alerts.txtDone.performClick()
            // The result is handed back by hand because the two activities were built separately.
            shadowOf(settings).receiveResult(started, shadowOf(alerts).resultCode, shadowOf(alerts).resultIntent)

            // the server may also get an earlier test's late save of its own alerts
            fun sent() = saved.filter { it.has("channels") }.map { it.getJSONArray("channels").toString() }
            val deadline = System.currentTimeMillis() + 30_000
            // Waits up to 30 seconds for a posted channels array equal to confirmado_en, idling
            // the main looper so the callbacks of the background save can run.
            while ("""["confirmado_en"]""" !in sent() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The message lists every channels array received, to show what arrived when the
            // expected one did not.
            assertTrue("${sent()}", """["confirmado_en"]""" in sent())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
