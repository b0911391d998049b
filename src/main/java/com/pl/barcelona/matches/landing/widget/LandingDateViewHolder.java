/*
 * Bare RecyclerView view holder that hands its item view to the superclass and binds nothing
 * itself.
 */
package com.pl.barcelona.matches.landing.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LandingDateViewHolder extends RecyclerView.ViewHolder {
    public LandingDateViewHolder(View view) {
        super(view);
    }
}
