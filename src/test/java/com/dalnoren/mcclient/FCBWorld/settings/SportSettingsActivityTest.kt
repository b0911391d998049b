/*
 * Tests SportSettingsActivity, which stores each sport as a pref_key_sport_ boolean in the default
 * preferences. Opened standalone, it has football chosen once set up and refuses done with a toast
 * while no sport is chosen. Once a sport is chosen again, done finishes with RESULT_OK and
 * hasChangeSports. Without the extra, it runs in the setup flow: the action bar sits above the
 * list, a touch on a row's layout picks its sport, and the footer reads Next and Back.
 */
package com.dalnoren.mcclient.FCBWorld.settings

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SportSettingsActivityTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @Test
    fun footballIsChosenFirstAndDoneIsRefusedWithoutAnySport() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SportSettingsActivity::class.java).putExtra("standAlone", true)
        val activity = Robolectric.buildActivity(SportSettingsActivity::class.java, intent).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Football is chosen once the activity is set up, so the first click below turns it off.
        assertTrue(prefs.getBoolean("pref_key_sport_soccer", false))

        val list = activity.findViewById<ListView>(R.id.list)!!
        shadowOf(list).populateItems()
        val football = list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)
        football.performClick()
        // With football off no sport is left, as SettingsActivity reports from the same
        // preferences.
        assertFalse(SettingsActivity.hasSportPreference())
        activity.txtDone.performClick()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.must_choose_at_least_one_sport), ShadowToast.getTextOfLatestToast())

        // Turning football back on lets done through.
        football.performClick()
        activity.txtDone.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(SettingsActivity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("hasChangeSports", false))
    }

    @Test
    fun inTheFlowTheBarHeadsTheScreenATapOnARowChoosesItsSportAndTheFooterReadsNextAndBack() {
        val activity = Robolectric.buildActivity(SportSettingsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list)!!
        // The bar's bottom edge is at or above the list's top, so the bar does not cover any rows.
        assertTrue(activity.findViewById<View>(R.id.action_bar).bottom <= list.top)

        // Touches the row's layout, not its checkbox, to show that the whole row takes the tap.
        // The key checked next shows row 2 stores pref_key_sport_basket.
        StartLauncher.touch(list.getChildAt(2).findViewById(R.id.checkbox_preference_layout))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_key_sport_basket", false))
        // The done button's parent is the footer, and its visible texts are read in order.
        assertEquals(listOf("Next", "Back"), StartLauncher.visibleTexts(activity.txtDone.parent as View))
    }
}
