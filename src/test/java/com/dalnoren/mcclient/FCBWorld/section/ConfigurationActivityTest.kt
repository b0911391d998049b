/*
 * Checks how the settings screen reacts to results from its sports and alerts sub-screens. A
 * request timestamp is stored first so that its removal can be seen. The sports screen is opened
 * for a result, the basketball preference is committed in place of a choice made there, and a
 * result with hasChangeSports is delivered. The test then expects the timestamp to be gone, a view
 * reset to be flagged and the menu to be rebuilt with basketball after football. The alerts step
 * commits two alert preferences the same way before delivering hasChangeAlerts.
 */
package com.dalnoren.mcclient.FCBWorld.section

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.menu.Option
import com.dalnoren.mcclient.FCBWorld.settings.AlertsSettingsActivity
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity
import com.dalnoren.mcclient.FCBWorld.settings.SportSettingsActivity
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils
import com.parse.ParseInstallation
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ConfigurationActivityTest {

    /**
     * Default shared preferences of the test application. The activity reads them, and the test
     * writes them to act as the choices made in the sub-screens.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        prefs.edit().putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
    }

    @Test
    fun changedSportsDropTheStoredDataAndRebuildTheMenuAndChangedAlertsResubscribe() {
        val activity = Robolectric.buildActivity(ConfigurationActivity::class.java).setup().get()
        // Records a timestamp for get_articles.php, so the null check later shows that the sports
        // result cleared it.
        FCBUtils.manageTimestampPetition(1700000000L, "get_articles.php")

        // each setting reads its name, and a tap on it opens its screen
        assertEquals(listOf("Language", "Sports", "Alerts"), StartLauncher.visibleTexts(activity.findViewById(R.id.configuration_fragment)))
        StartLauncher.touch(activity.findViewById(R.id.conf_sports_text))
        val sports = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SportSettingsActivity::class.java.name, sports.component!!.className)
        assertTrue(sports.getBooleanExtra("standAlone", false))
        // Committed before the result is delivered, so the menu rebuilt on that result can include
        // basketball.
        prefs.edit().putBoolean("pref_key_sport_basket", true).commit()
        shadowOf(activity).receiveResult(sports, SettingsActivity.RESULT_OK, Intent().putExtra("hasChangeSports", true))

        assertNull(FCBUtils.getTimestampPetition("get_articles.php"))
        assertTrue(FCBUtils.mustResetView())
        val menu = activity.findViewById<ListView>(R.id.menu_list_view)!!
        // mapNotNull drops rows without an Option, so take(3) sees only labelled entries.
        val entries = (0 until menu.adapter.count).mapNotNull { (menu.adapter.getItem(it) as Option?)?.text }
        assertEquals(listOf("News", "Football", "Basketball"), entries.take(3))

        // The alerts screen is opened by a click on its layout, unlike the tap on the sports text
        // above.
        activity.findViewById<View>(R.id.conf_alerts_layout)!!.performClick()
        val alerts = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AlertsSettingsActivity::class.java.name, alerts.component!!.className)
        prefs.edit().putBoolean("pref_key_goles", true).putBoolean("pref_key_cambios", true).commit()
        shadowOf(activity).receiveResult(alerts, SettingsActivity.RESULT_OK, Intent().putExtra("hasChangeAlerts", true))
        // The channels are expected in the order goals then changes, each ending in _en while
        // English is chosen.
        assertEquals(listOf("goles_en", "cambios_en"), ParseInstallation.getCurrentInstallation().getList<String>("channels"))
    }
}
