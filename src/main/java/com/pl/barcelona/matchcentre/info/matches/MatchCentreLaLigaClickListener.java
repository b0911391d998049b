/*
 * Switches the match-centre list between its two adapters on click. Kind 0 puts the fragment's
 * matches adapter on the matches RecyclerView, and every other kind puts the standings adapter
 * there.
 */
package com.pl.barcelona.matchcentre.info.matches;

import android.view.View;

public final class MatchCentreLaLigaClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchCentreLaLigaFragment fragment;

    public MatchCentreLaLigaClickListener(MatchCentreLaLigaFragment matchCentreLaLigaFragment, int i) {
        this.kind = i;
        this.fragment = matchCentreLaLigaFragment;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is read from the fragment at click time, so it must be injected before the
        // first click.
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().matchCentreMatchesRecyclerview.setAdapter(this.fragment.matchCentreMatchesAdapter);
                return;
            default:
                this.fragment.getBinding().matchCentreMatchesRecyclerview.setAdapter(this.fragment.standingsAdapter);
                return;
        }
    }
}
