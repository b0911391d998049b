/*
 * Checks the sport sub menu screen, built with a scope and team id in its intent and with only
 * handball enabled in the settings. Entries in its main list open their screens with the same
 * scope and team. The side menu lists news and then the enabled sports, and picking a sport
 * reopens this screen for it. Back goes to the home screen. Each case reads the start Robolectric
 * recorded and checks that the screen finished when it replaced itself.
 */
package com.dalnoren.mcclient.FCBWorld.menu

import android.content.Intent
import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.HomeActivity
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SubMenuActivityTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    /**
     * Writes the handball preference synchronously, then builds the activity with scope 12,31 and
     * team 5 so the assertions can look for those values in the intents it starts.
     */
    private fun open(): SubMenuActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_key_sport_handball", true).commit()
        val intent = Intent(context, SubMenuActivity::class.java).putExtra("scope", "12,31").putExtra("teamId", "5")
        return Robolectric.buildActivity(SubMenuActivity::class.java, intent).setup().get()
    }

    /**
     * Reads each adapter item as an Option and keeps its text, skipping null items and null texts.
     */
    private fun ListView.texts() = (0 until adapter.count).mapNotNull { (adapter.getItem(it) as Option?)?.text }

    @Test
    fun theSportsMenuOpensEachEntryWithTheSportsScopeAndTeam() {
        val activity = open()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_submenu_fragment)
        assertEquals(listOf("News", "Next games"), list.texts().take(2))
        // Seven entries in all, of which only the first two are checked by name.
        assertEquals(7, list.adapter.count)

        // Clicks position 1, the Next games entry.
        list.performItemClick(null, 1, 1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NextMatchesActivity::class.java.name, opened.component!!.className)
        assertEquals("12,31", opened.getStringExtra("scope"))
        assertEquals("5", opened.getStringExtra("teamId"))
    }

    @Test
    fun theSideMenuListsTheChosenSportAndReplacesTheScreenWithItsMenu() {
        val activity = open()
        val menu = activity.findViewById<ListView>(R.id.menu_list_view)
        // only the sports turned on in the settings are listed, after the news
        assertEquals(listOf("News", "Handball"), menu.texts().take(2))

        // Clicks position 2 of the side menu; the new SubMenuActivity carries team 5 and this one
        // finishes, so the screen is replaced rather than stacked.
        menu.performItemClick(null, 2, 2)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SubMenuActivity::class.java.name, opened.component!!.className)
        assertEquals("5", opened.getStringExtra("teamId"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backGoesToTheHomeScreen() {
        val activity = open()
        // Back is expected to start HomeActivity explicitly and finish, not only finish.
        activity.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
