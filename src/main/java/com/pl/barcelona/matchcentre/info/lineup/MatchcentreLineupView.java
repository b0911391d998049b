/*
 * Lineup screen contract: supplies the match ID, then shows team data or an empty state.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import com.pl.barcelona.core.ModuleMarker;

public interface MatchcentreLineupView extends ModuleMarker {
    int getMatchId();
    void renderTeam(MatchCentreLineupViewData matchCentreLineup);
    void renderEmptyScreen();
}
