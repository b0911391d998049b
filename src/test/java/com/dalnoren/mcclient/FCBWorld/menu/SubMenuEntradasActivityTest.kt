/*
 * Drives the home screen's menu into the tickets submenu and checks where its entries lead, all
 * under Robolectric. The home activity is built and its row labelled "Tickets menu" is clicked.
 * The started intent is captured and used to build the submenu activity, so the submenu sees
 * exactly the intent the menu produced. In the submenu, position 3 must start the tickets-matches
 * screen with a scope and a team id, and position 1 must start the museum screen with neither.
 */
package com.dalnoren.mcclient.FCBWorld.menu

import android.widget.ListView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.HomeActivity
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.submenusection.MuseumActivity
import com.dalnoren.mcclient.FCBWorld.section.submenusection.TicketsMatchesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SubMenuEntradasActivityTest {

    /**
     * JUnit makes a new instance for each test, so this runs before every test method. The
     * preferences are committed synchronously, so the activities built afterwards read English and
     * football as chosen.
     */
    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
    }

    /**
     * Reads each adapter row's Option text, giving null for rows whose item is null. Positions
     * match the ListView item positions that performItemClick takes.
     */
    private fun ListView.texts() = (0 until adapter.count).map { (adapter.getItem(it) as Option?)?.text }

    @Test
    fun theMenusTicketsEntryListsEachSportsTicketsAndTheMuseums() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.findViewById<ListView>(R.id.menu_list_view)!!
        // indexOf gives -1 if no row reads "Tickets menu", and the click below would then use that
        // position.
        val tickets = menu.texts().indexOf("Tickets menu")
        menu.performItemClick(null, tickets, tickets.toLong())
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SubMenuEntradasActivity::class.java.name, intent.component!!.className)
        // The tickets entry carries no team id, so the submenu is reached without one.
        assertFalse(intent.hasExtra("teamId"))

        val activity = Robolectric.buildActivity(SubMenuEntradasActivity::class.java, intent).setup().get()
        // the fragment tag gives the fragment's list its own id
        val list = activity.findViewById<ListView>(R.id.fcb_activity_submenu_entradas_fragment)!!
        assertEquals(listOf("Football", "Museum"), list.texts().take(2))
        // Eight rows in all, though only the first two labels are checked.
        assertEquals(8, list.adapter.count)

        // Row 3 is identified by the extras its click sends rather than by its label.
        list.performItemClick(null, 3, 3)
        val basket = shadowOf(activity).nextStartedActivity
        assertEquals(TicketsMatchesActivity::class.java.name, basket.component!!.className)
        assertEquals(listOf("11,24", "3"), listOf(basket.getStringExtra("scope"), basket.getStringExtra("teamId")))

        list.performItemClick(null, 1, 1)
        val museum = shadowOf(activity).nextStartedActivity
        assertEquals(MuseumActivity::class.java.name, museum.component!!.className)
        assertFalse(museum.hasExtra("teamId") || museum.hasExtra("scope"))
        // Builds the museum activity from the captured intent, so it starts with only what the
        // submenu put in it.
        Robolectric.buildActivity(MuseumActivity::class.java, museum).setup()
    }
}
