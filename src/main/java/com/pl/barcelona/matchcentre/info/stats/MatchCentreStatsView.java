/*
 * Contract for the match-centre stats screen: it supplies the match id and takes loading, error or
 * success render calls with view data.
 */
package com.pl.barcelona.matchcentre.info.stats;

import com.pl.barcelona.core.ModuleMarker;
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData;

public interface MatchCentreStatsView extends ModuleMarker {
    int getMatchId();

    void renderError();

    void renderLoading();

    void renderSuccess(MatchCentreStatsViewData matchCentreStatsViewData);
}
