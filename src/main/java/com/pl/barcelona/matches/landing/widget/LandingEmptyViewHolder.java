/*
 * Bare RecyclerView view holder that only passes its item view to the superclass and holds no
 * other state.
 */
package com.pl.barcelona.matches.landing.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LandingEmptyViewHolder extends RecyclerView.ViewHolder {
    public LandingEmptyViewHolder(View view) {
        super(view);
    }
}
