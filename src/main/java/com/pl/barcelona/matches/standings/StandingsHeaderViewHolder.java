/*
 * Bare RecyclerView view holder with no fields; its constructor only forwards the item view
 * upward.
 */
package com.pl.barcelona.matches.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StandingsHeaderViewHolder extends RecyclerView.ViewHolder {
    public StandingsHeaderViewHolder(View view) {
        super(view);
    }
}
