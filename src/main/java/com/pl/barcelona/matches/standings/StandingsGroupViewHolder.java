/*
 * Bare RecyclerView view holder that forwards its item view to the superclass and binds nothing
 * itself.
 */
package com.pl.barcelona.matches.standings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StandingsGroupViewHolder extends RecyclerView.ViewHolder {
    public StandingsGroupViewHolder(View view) {
        super(view);
    }
}
