/*
 * Contract for the LaLiga match-centre screen. It exposes the ids, game week and flags a caller
 * needs, and takes render calls for loading, matches, standings and two separate error states.
 */
package com.pl.barcelona.matchcentre.info.matches;

import com.pl.barcelona.core.ModuleMarker;

import football.standings.StandingsViewData;

import java.util.List;

public interface MatchCentreLaLigaView extends ModuleMarker {
    int getCompSeasonId();

    int getFixtureId();

    int getGameWeek();

    boolean isLaLiga();

    boolean isPlayed();

    void renderErrorFixtures();

    void renderErrorLoadStandings();

    void renderLoading();

    void renderMatches(List<Object> list);

    void renderStandings(StandingsViewData standingsViewData);
}
