/*
 * Bare RecyclerView view holder with no fields or binding logic; the constructor only forwards the
 * item view.
 */
package com.pl.barcelona.matches.landing.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LandingHeaderViewHolder extends RecyclerView.ViewHolder {
    public LandingHeaderViewHolder(View view) {
        super(view);
    }
}
