/*
 * Bare RecyclerView view holder with no fields; it only passes its view upward.
 */
package com.pl.barcelona.matches.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultMatchViewHolder extends RecyclerView.ViewHolder {
    public ResultMatchViewHolder(View view) {
        super(view);
    }
}
