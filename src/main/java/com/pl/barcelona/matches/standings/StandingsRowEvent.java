package com.pl.barcelona.matches.standings;

import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.core.view.ViewMarker;

/**
 * Pairs an adapter with a view holder; both final.
 */
public final class StandingsRowEvent implements ViewMarker {
    public final StandingsAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public StandingsRowEvent(StandingsAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    /** Keeps the offset for the holder's group and moves the other rows to it. */
    @Override
    public void onScrollChanged(int scrollX) {
        String group = (String) viewHolder.itemView.getTag();
        adapter.getScrollPositions().put(group, scrollX);
        if (adapter.getLaLigaFragment() != null) adapter.getLaLigaFragment().onGroupScrollChanged(group, scrollX);
    }
}
