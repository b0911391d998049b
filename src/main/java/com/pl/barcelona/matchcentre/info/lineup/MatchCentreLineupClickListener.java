/*
 * Forwards a click on a lineup team selector to the adapter's static select-home or select-away
 * helper, passing the adapter and the clicked view.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import android.view.View;

// Shared click listener for the team selectors; caseId picks the home (0) or away team.
public final class MatchCentreLineupClickListener implements View.OnClickListener {
    public final int caseId;
    public final MatchCentreLineupAdapter adapter;

    public MatchCentreLineupClickListener(MatchCentreLineupAdapter matchCentreLineupAdapter, int i) {
        this.caseId = i;
        this.adapter = matchCentreLineupAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 maps to home; every other caseId, such as 1 or -1, falls to default and selects
        // the away team.
        switch (this.caseId) {
            case 0:
                MatchCentreLineupAdapter.onBindViewHolder$lambda$5$selectHomeTeam(this.adapter, view);
                return;
            default:
                MatchCentreLineupAdapter.onBindViewHolder$lambda$5$selectAwayTeam(this.adapter, view);
                return;
        }
    }
}
