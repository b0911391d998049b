/*
 * Drives the match centre's swipeable tabs, choosing which pages a fixture gets and building a
 * fragment for each. setTabs must run before anything shows, since getCount is zero until it fills
 * tabItems. When the new tab list differs, setTabs replaces tabItems and analyticsItems together
 * and notifies the pager. getItemPosition then forces every page to be rebuilt through getItem.
 * instantiateItem and destroyItem keep a map of the live fragments, so refreshData only reaches
 * pages that currently exist.
 */
package com.pl.barcelona.matchcentre.info

import localization.getEnLocaleString

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.pl.barcelona.matchcentre.info.challenge.ChallengeFragment
import com.pl.barcelona.matchcentre.info.latest.MatchCentreLatestFragment
import com.pl.barcelona.matchcentre.info.lineup.MatchCentreLineupFragment
import com.pl.barcelona.matchcentre.info.selritia.SelriTiaFragment
import com.pl.barcelona.matchcentre.info.matches.MatchCentreLaLigaFragment
import com.pl.barcelona.matchcentre.info.stats.MatchCentreStatsFragment
import com.drametor.entities.footballdata.fixture.Fixture

import org.joda.time.DateTime

import java.util.Locale

class MatchCentreInfoPagerAdapter(
    private val context: Context?,
    fm: FragmentManager,
    private val resources: Resources?,
    private val laLigaCompetitionId: Int
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * getItem's helpers read this when a page is created, so new pages use the latest fixture;
     * while null, the ids fall back to -1.
     */
    var fixture: Fixture? = null

    /**
     * Current tab order; getCount, getItem and getPageTitle all index into it by pager position.
     */
    private val tabItems = arrayListOf<MatchCentreTab>()
    /**
     * Holds one entry per tab at the same index as tabItems, with the English tab name used for
     * analytics.
     */
    val analyticsItems: MutableList<String> = arrayListOf()
    /**
     * Holds only pages that are currently instantiated, keyed by position; destroyItem removes
     * them.
     */
    private val fragments = hashMapOf<Int, Fragment>()

    override fun getCount() = tabItems.size

    // Pages are rebuilt whenever the tab list changes.
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * Kept by the else branch, Lineups and Squads both open the lineup page; the other tabs each
     * have their own branch.
     */
    override fun getItem(position: Int): Fragment {
        return when (tabItems[position]) {
            Challenge -> ChallengeFragment.newInstance(
                getFixtureId()
            )

            SelriTia -> SelriTiaFragment.newInstance(
                getFixtureId()
            )

            Stats -> MatchCentreStatsFragment.newInstance(
                getFixtureId()
            )

            Latest -> MatchCentreLatestFragment.newInstance(
                getFixtureId()
            )

            // LaLiga and Matches share one page; isLaLiga is true only when the fixture's
            // competition id equals laLigaCompetitionId, so a null fixture gives false.
            LaLiga, Matches -> MatchCentreLaLigaFragment.newInstance(
                compSeasonId = getCompSeasonId(),
                gameWeek = getGameWeek(),
                isLaLiga = isLaLigaFixture(fixture),
                isCompleted = isCompleted(),
                fixtureId = getFixtureId()
            )

            else -> MatchCentreLineupFragment.newInstance(fixtureId = getFixtureId())

        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null if the adapter was given no Resources.
        return resources?.getString(tabItems[position].getTabNameRes())
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Pages destroyed earlier are skipped here; getItem rebuilds them later from the current
     * fixture.
     */
    fun refreshData() {
        fragments.values.filterIsInstance<MatchCentreFragmentRefreshable>().forEach { fragment ->
            fragment.refreshData()
        }
    }

    /**
     * Tab order is an optional Challenge, then SelriTia or Latest, then Stats, then Lineups or
     * Squads, then Matches. The fixture is stored even when the tabs stay the same.
     */
    fun setTabs(fixture: Fixture) {
        this.fixture = fixture

        val tabs = arrayListOf<MatchCentreTab>().apply {

            // A fixture with no metadata counts as enabled, so it gets the Challenge tab.
            if (!isMdcDisabled(fixture)) {
                add(Challenge)
            }


            val isSelriTiaAvailable = isSelriTiaAvailable(fixture)
            if (isSelriTiaAvailable) {
                add(SelriTia)
                add(Stats)
            } else {
                add(Latest)
                add(Stats)
            }

            if (isLineupAvailable(fixture)) {
                add(Lineups)
            } else {
                add(Squads)
            }

            add(Matches)
        }

        // ArrayList equality compares the tabs in order, so the pager is only rebuilt when a tab
        // is added, removed or moved; a fixture that gains substitutes turns Squads into Lineups
        // and triggers a rebuild.
        if (tabItems != tabs) {
            clearTabItems()
            addTabs(tabs)
            notifyDataSetChanged()
        }
    }

    private fun isLineupAvailable(fixture: Fixture): Boolean {
        // Both teams' substitute lists must be present; one missing list still gives Squads.
        return fixture.team1Substitutes != null && fixture.team2Substitutes != null
    }

    private fun isSelriTiaAvailable(fixture: Fixture): Boolean {
        val kickOffTime = fixture.kickOffTime
        // True from five hours before kick-off: for a 15:00 kick-off, at 09:59 the fixture gets
        // Latest and at 10:01 it gets SelriTia.
        return DateTime(kickOffTime).minusHours(5).isBeforeNow
    }


    private fun isMdcDisabled(fixture: Fixture): Boolean {
        return fixture.metadata?.isMdcDisabled ?: false
    }

    /**
     * Only appends, so callers clear both lists first, as setTabs does through clearTabItems, or
     * names would be duplicated.
     */
    private fun addTabs(list: List<MatchCentreTab>) {
        tabItems.addAll(list)

        list.forEach {
            // English tab name, lower-cased with its first letter capitalised
            analyticsItems.add(
                getEnLocaleString(context, it.getTabNameRes()).lowercase(Locale.getDefault())
                    .replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
            )
        }
    }

    private fun clearTabItems() {
        tabItems.clear()
        analyticsItems.clear()
    }

    /**
     * A missing fixture counts as completed, and its ids below fall back to -1.
     */
    private fun isCompleted(): Boolean = fixture?.isCompleted ?: true
    private fun getCompSeasonId(): Int = fixture?.compSeasonId ?: -1
    private fun getGameWeek(): Int = fixture?.gameweek?.gameweek ?: -1
    private fun getFixtureId(): Int = fixture?.id ?: -1
    private fun isLaLigaFixture(fixture: Fixture?): Boolean =
        fixture?.competitionId == laLigaCompetitionId
}
