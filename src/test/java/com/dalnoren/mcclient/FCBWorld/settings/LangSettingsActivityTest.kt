/*
 * Tests LangSettingsActivity, which keeps one boolean per language code in the default
 * preferences. The activity is built and resumed as a property of the test instance, after the
 * init block clears MyApplication's context, and each test starts with the English row checked.
 * Choosing another row replaces English; done then finishes with RESULT_FIRST_USER and
 * hasChangeLang. While no language is chosen, done shows a toast and does not finish.
 */
package com.dalnoren.mcclient.FCBWorld.settings

import android.app.Activity
import android.preference.PreferenceManager
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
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
class LangSettingsActivityTest {

    init {
        // the application context that MyApplication keeps is this test's
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    /**
     * Kotlin runs init blocks and property initializers in source order, so the context is cleared
     * before this activity is built.
     */
    private val activity = Robolectric.buildActivity(LangSettingsActivity::class.java).setup().get()
    private val list = activity.findViewById<ListView>(R.id.list)

    // rows: ca, es, en
    private fun checkBox(position: Int): CheckBox {
        // Lays out the rows first, since the ListView has no child views until then.
        shadowOf(list).populateItems()
        return list.getChildAt(position).findViewById(R.id.checkbox)
    }

    @Test
    fun theChosenLanguageReplacesTheDevicesOneAndDoneReturnsIt() {
        assertTrue(checkBox(2).isChecked)

        // A tap on the Spanish row's title chooses it; the assertions below show English is unset
        // at the same time.
        list.getChildAt(1).findViewById<TextView>(R.id.title).performClick()
        activity.txtDone.performClick()

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        assertTrue(prefs.getBoolean("es", false))
        assertFalse(prefs.getBoolean("en", false))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("hasChangeLang", false))
    }

    @Test
    fun aRowReboundToAnotherLanguageLeavesTheEarlierOnesChoice() {
        assertTrue(checkBox(2).isChecked)
        // the English row is recycled for Catalan, which is not chosen
        list.adapter.getView(0, list.getChildAt(2), list)

        // Rebinding the view to Catalan must not write the view's old checked state into any
        // preference, so English stays chosen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("en", false))
    }

    @Test
    fun doneIsRefusedWhileNoLanguageIsChosen() {
        // Unchecking English leaves no language chosen.
        checkBox(2).performClick()
        activity.txtDone.performClick()

        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.must_choose_a_language), ShadowToast.getTextOfLatestToast())
    }
}
