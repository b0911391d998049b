package com.pl.barcelona.matches.standings;

import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.core.view.ViewMarker;

/**
 * Pairs an adapter, held in the field named event, with a view holder; both final.
 */
public final class StandingsRowEvent implements ViewMarker {
    public final StandingsAdapter event;
    public final RecyclerView.ViewHolder viewHolder;

    public StandingsRowEvent(StandingsAdapter event, RecyclerView.ViewHolder viewHolder) {
        this.event = event;
        this.viewHolder = viewHolder;
    }
}
