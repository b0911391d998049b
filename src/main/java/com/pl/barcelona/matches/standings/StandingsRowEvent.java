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

    /** Keeps the offset for the holder's group and moves the other rows to it. */
    @Override
    public void onScrollChanged(int scrollX) {
        String group = (String) viewHolder.itemView.getTag();
        event.getScrollPositions().put(group, scrollX);
        if (event.getLaLigaFragment() != null) event.getLaLigaFragment().onGroupScrollChanged(group, scrollX);
    }
}
