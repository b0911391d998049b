/*
 * Bare RecyclerView view holder that only forwards its item view to the superclass.
 */
package com.pl.barcelona.matches.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StandingsRowViewHolder extends RecyclerView.ViewHolder {
    public StandingsRowViewHolder(View view) {
        super(view);
    }
}
