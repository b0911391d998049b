/*
 * Lists earlier meetings between the teams by handing a fixture list to a ResultsAdapter, then
 * attaching that adapter to an inner RecyclerView on bind.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.view.HorizontalDividerDecoration
import com.pl.barcelona.matches.FixtureClickListener
import com.pl.barcelona.matches.results.ResultsAdapter
import com.drametor.entities.footballdata.fixture.Fixture

class McStatsLastMeetingsWidget internal constructor(
  private val resultsAdapter: ResultsAdapter
) : AdapterItem() {

  /**
   * Read only inside setData, so it must be set before setData runs; a later change does not reach
   * the adapter until the next setData.
   */
  var fixtureClickListener: FixtureClickListener? = null

  /**
   * Data must be a non-null List<Fixture>; the list is copied into the adapter's items and the
   * whole adapter is refreshed.
   */
  override fun setData(data: Any?) {
    super.setData(data)
    data as List<Fixture>

    with(resultsAdapter) {
      listener = fixtureClickListener
      this.items = data.toMutableList<Any>()
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    with(holder.itemView.findViewById<RecyclerView>(R.id.last_meetings_recyclerView)) {
      adapter = resultsAdapter
      // Added only once per view, so rebinding a recycled holder does not stack dividers.
      if (itemDecorationCount == 0) {
        addItemDecoration(
          HorizontalDividerDecoration(
            ContextCompat.getColor(holder.itemView.context, R.color.ds_frame)
          )
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_last_meetings, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    private const val DIVIDER_HEIGHT = 1.5f
  }
}
