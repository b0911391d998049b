/*
 * Renders the standings given as this item's data as plain text lines, one TextView for each entry
 * of the first standings group. onCreateViewHolder inflates the widget layout, and each bind
 * rebuilds the rows container from scratch.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import football.standings.StandingsViewData

/**
 * The league table rows of the two teams of the fixture, one line each.
 */
class McStatsStandingsWidget : AdapterItem() {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    val rows = holder.itemView.findViewById<LinearLayout>(R.id.mcStatsStandingsRows)
    // Holders are recycled, so without this clearing a rebind would append a second copy of every
    // row.
    rows.removeAllViews()
    (data as StandingsViewData?)?.standingsViewGroupList?.firstOrNull()?.standingsViewEntryList?.forEach {
      // For example "1. Barcelona  P 10  W 8  D 1  L 1  Pts 25".
      rows.addView(TextView(rows.context).apply {
        // The seven values fill the format arguments in this order. If the data is null, there are
        // no groups or the entry list is null, this step is skipped and the container stays empty.
        text = rows.context.getString(R.string.mc_stats_standings_row, it.position, it.name, it.played, it.won, it.drawn, it.lost, it.points)
      })
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_standings, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
