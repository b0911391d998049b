/*
 * Wraps the given view in a RecyclerView holder and adds no fields or binding logic.
 */
package com.pl.barcelona.teams.players.info.bio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BioHeaderViewHolder extends RecyclerView.ViewHolder {
    public BioHeaderViewHolder(View view) {
        super(view);
    }
}
