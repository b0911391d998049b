/*
 * Wraps the given view in a RecyclerView holder and adds no fields or binding logic.
 */
package com.pl.barcelona.teams.players.info.videos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View view) {
        super(view);
    }
}
