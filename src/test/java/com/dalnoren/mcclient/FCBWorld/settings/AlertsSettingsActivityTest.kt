package com.dalnoren.mcclient.FCBWorld.settings

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils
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

@RunWith(RobolectricTestRunner::class)
class AlertsSettingsActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    private fun controller(standAlone: Boolean): ActivityController<AlertsSettingsActivity> {
        val intent = Intent(context, AlertsSettingsActivity::class.java)
        if (standAlone) intent.putExtra("standAlone", true)
        return Robolectric.buildActivity(AlertsSettingsActivity::class.java, intent).setup()
    }

    private fun open(standAlone: Boolean) = controller(standAlone).get()

    private fun AlertsSettingsActivity.toggleFirst() {
        val list = findViewById<ListView>(R.id.list)!!
        shadowOf(list).populateItems()
        list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
    }

    @Test
    fun fromTheSettingsBackUndoesTheChangesKeepingTheAlertsCutoffAndDoneKeepsThem() {
        context.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", Context.MODE_PRIVATE).edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit()
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_goles", true).commit()
        // the alerts deleted before stay deleted
        FCBUtils.deleteAllNotifications(1700000000L)
        val before = prefs.all.toMap()

        val cancelled = controller(standAlone = true)
        cancelled.get().toggleFirst()
        assertNotEquals(before, prefs.all.toMap())
        // the screen is left without done: what it changed is put back
        cancelled.pause().stop()
        assertEquals(before, prefs.all.toMap())
        assertEquals(1700000000L, FCBUtils.getLastNotificationTimestamp())

        val kept = open(standAlone = true)
        kept.toggleFirst()
        val changed = prefs.all.toMap()
        kept.txtDone.performClick()
        assertTrue(kept.isFinishing)
        assertTrue(shadowOf(kept).resultIntent.getBooleanExtra("hasChangeAlerts", false))
        assertEquals(changed, prefs.all.toMap())
    }

    @Test
    fun theFirstSetupTurnsAllAlertsOnAndBackClearsTheSettings() {
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
        val controller = controller(standAlone = false)
        assertTrue(listOf("goles", "cambios", "confirmado", "promociones").all { prefs.getBoolean("pref_key_$it", false) })

        controller.get().onBackPressed()
        controller.pause().stop()
        assertEquals(SettingsActivity.RESULT_BACK, shadowOf(controller.get()).resultCode)
        assertTrue(prefs.all.isEmpty())
    }
}
