/*
 * Maps each match centre tab to the string id used for both its page title and its analytics name;
 * the when has no else, so any new tab needs a branch here.
 */
package com.pl.barcelona.matchcentre.info

import com.pl.barcelona.data.AppStringIds

sealed class MatchCentreTab {

    fun getTabNameRes(): Int = when (this) {
        Challenge -> AppStringIds.challenge_title
        Latest -> AppStringIds.matchcentre_tab_latest
        SelriTia -> AppStringIds.matchcentre_tab_live_blog
        Stats -> AppStringIds.matchcentre_tab_stats
        Squads -> AppStringIds.matchcentre_tab_squad
        Lineups -> AppStringIds.matchcentre_tab_lineups
        LaLiga -> AppStringIds.fixtures_filter_la_liga
        Matches -> AppStringIds.matchcentre_tab_matches
    }
}
