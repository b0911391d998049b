/*
 * Shows the stats section header for a Fixture, choosing between two title strings by whether the
 * match is live.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.drametor.entities.footballdata.fixture.Fixture

class McStatsHeaderWidget(
  var resources: Resources
) : AdapterItem() {

  private fun bindHeaderData(view: View, fixture: Fixture) {
    val headerTitle: String
    with(view) {
      // A live fixture gets the present-tense title and every other state the past-tense one; the
      // text comes from the Resources passed to the constructor, not from the view's context.
      headerTitle = if (fixture.isLive) {
        this@McStatsHeaderWidget.resources.getString(R.string.mc_stats_head_to_head_header_title_tense)
      } else {
        this@McStatsHeaderWidget.resources.getString(R.string.mc_stats_head_to_head_header_title_past_tense)
      }

      findViewById<TextView>(R.id.mcStatsHeaderTitle)
        .text = headerTitle
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    (data as Fixture?)?.let {
      bindHeaderData(holder.itemView, it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_header, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
