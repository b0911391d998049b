/*
 * Pushes the team selection fragment onto the main activity through Navigator and idles the main
 * looper so the transaction and first layout run. It then checks the visible texts and taps the
 * first row's team name. After another idle, it reads the presenter's saved favourites and expects
 * exactly B_TEAM.
 */
package app.teamselection

import android.os.Looper
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.data.team.TeamSelectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The team selection screen, pushed over the tabs: it lists the teams to follow and a tap follows one. */
@RunWith(RobolectricTestRunner::class)
class TeamSelectionFragmentTest {

    @Test
    fun itListsTheTeamsAndATapFollowsTheTeam() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = TeamSelectionFragment()
        Navigator().addFragment(fragment, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = StartLauncher.visibleTexts(fragment.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("My teams", "B team", "Basketball")))

        val list = fragment.binding.teamsRecyclerView
        (list.findViewHolderForAdapterPosition(0)!!.itemView as TeamSelectionItemView).binding.teamName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TeamSelectionType.B_TEAM), fragment.teamSelectionPresenter.teamPreferences.getFavouriteTeams())
    }
}
