package com.pl.barcelona.matches

import android.os.Looper
import android.view.View
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Kickoff
import com.drametor.entities.footballdata.fixture.Team
import com.drametor.entities.footballdata.match.ClubLite
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matchcentre.info.stats.MatchCentreStatsFragment
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.model.StatRowViewData
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The matches tab: it shows the matches landing, and a fixture opens its match centre with its tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchesTabTest {

    private fun team(id: Int, abbr: String, score: Int) = Team().apply {
        team = com.drametor.entities.footballdata.common.Team().apply {
            this.id = id
            club = ClubLite().apply { this.id = id; this.abbr = abbr; name = abbr }
        }
        this.score = score
    }

    private val fixture = Fixture().apply {
        id = 2001
        status = Fixture.STATUS_COMPLETED
        teams = arrayListOf(team(1, "FCB", 2), team(2, "RMA", 1))
        kickoff = Kickoff().apply { millis = System.currentTimeMillis() - 3 * 3_600_000L; completeness = 3 }
    }

    /** Opens the fixture's match centre from the matches tab, with the fixture handed to its presenter. */
    private fun openMatchCentre(): MatchCentreFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_matches
        shadowOf(Looper.getMainLooper()).idle()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MatchesLandingFragment

        landing.onFixtureClick(2001)
        shadowOf(Looper.getMainLooper()).idle()
        val matchCentre = activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content) as MatchCentreFragment
        assertEquals(2001, matchCentre.getMatchId())

        // the content host does not resolve here: the fixture is handed to the presenter as its load delivers it
        matchCentre.matchCentrePresenter.renderFixture(Pair(fixture, null))
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("2 - 1" !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = StartLauncher.visibleTexts(matchCentre.requireView())
        }
        assertTrue(texts.containsAll(listOf("FCB", "2 - 1", "RMA")))
        return matchCentre
    }

    @Test
    fun aFixtureOnTheMatchesTabOpensItsMatchCentreWithTheScoreAndTheInfoTabs() {
        val tabs = openMatchCentre().binding.infoTabLayout
        // kicked off three hours ago, no line-ups: challenge, live blog, stats, squads, matches
        assertEquals(
            listOf("Challenge", "Live", "Stats", "Squad", "Matches"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
    }

    @Test
    fun theStatsTabShowsOnlyItsProgressWhileLoadingThenListsItsRowsApart() {
        val matchCentre = openMatchCentre()
        matchCentre.binding.infoViewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val stats = matchCentre.childFragmentManager.fragments.filterIsInstance<MatchCentreStatsFragment>().single()
        val page = stats.requireView()

        stats.renderLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.match_centre_lineups_loading_view).isShown)
        assertFalse(page.findViewById<View>(R.id.btnTryAgain).isShown)

        stats.renderSuccess(MatchCentreStatsViewData(fixture,
            stats = listOf(StatRowViewData("Possession", 60f, 40f), StatRowViewData("Shots", 12f, 7f))))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.findViewById<View>(R.id.match_centre_lineups_loading_view).isShown)
        // each stat row is laid out on its own line of the list
        val rows = listOf("Possession", "Shots").map { name ->
            val found = ArrayList<View>()
            page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
            found.single { it.isShown }
        }
        val (first, second) = rows.map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("rows at $first and $second", rows.all { it.height > 0 } && second >= first + rows[0].height)
    }
}
