/*
 * Shows the match stats by handing the view data to the shared McStatsAdapter and attaching that
 * adapter to the layout's inner RecyclerView. setData feeds the adapter and each bind only
 * reattaches it, so the rows come from the last data set.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.view.McStatsAdapter

/**
 * The match stats widget: the stat rows of the view data in a list.
 */
class McStatsWidget(
  private val mcStatsAdapter: McStatsAdapter
) : AdapterItem() {

  override fun setData(data: Any?) {
    super.setData(data)
    // The cast expects a MatchCentreStatsViewData, and data of any other type throws here.
    mcStatsAdapter.setData(data as MatchCentreStatsViewData)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    holder.itemView.findViewById<RecyclerView>(R.id.statsRecyclerView).adapter = mcStatsAdapter
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
