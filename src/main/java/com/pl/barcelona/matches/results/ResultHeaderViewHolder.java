/*
 * Bare RecyclerView view holder that only forwards its item view to the superclass.
 */
package com.pl.barcelona.matches.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultHeaderViewHolder extends RecyclerView.ViewHolder {
    public ResultHeaderViewHolder(View view) {
        super(view);
    }
}
