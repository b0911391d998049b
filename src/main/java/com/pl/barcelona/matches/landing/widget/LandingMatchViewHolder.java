/*
 * Bare RecyclerView view holder that forwards its item view to the superclass and adds nothing
 * else.
 */
package com.pl.barcelona.matches.landing.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LandingMatchViewHolder extends RecyclerView.ViewHolder {
    public LandingMatchViewHolder(View view) {
        super(view);
    }
}
