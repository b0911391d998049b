/*
 * Shows a team-form block. setData hands the form matches and the fixture to the
 * McStatsFormAdapter given at construction, and each bind loads both team badges and attaches that
 * same adapter to the inner list. The adapter lives as long as the widget, so setData may run
 * before or after a view exists, and the list shows the adapter's current data once bound.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.time.BadgeImageLoader
import com.pl.barcelona.R
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.core.view.HorizontalDividerDecoration
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.view.McStatsFormAdapter
import com.drametor.entities.footballdata.fixture.Fixture

class McStatsFormWidget(
  private val mcStatsFormAdapter: McStatsFormAdapter
) : AdapterItem() {

  /**
   * Data must be a non-null MatchCentreStatsViewData or the cast throws; when formMatches is null
   * the adapter keeps whatever it last held.
   */
  override fun setData(data: Any?) {
    super.setData(data)
    data as MatchCentreStatsViewData

    data.formMatches?.let {
      mcStatsFormAdapter.setData(it, data.fixture)
    }
  }

  /**
   * Teams index 0 is treated as home and index 1 as away; each badge loads on its own, so a
   * fixture with only one team fills only that side.
   */
  private fun bindCompetitionTeamsBadges(view: View, fixture: Fixture?) {
    fixture?.teams?.getOrNull(0)?.team?.let { team ->
      with(view) {
        BadgeImageLoader.load(
          team = team,
          imageView = findViewById(R.id.mcStatsFormHomeBadgeImageView),
          type = BadgeImageType.LOW_RES
        )
      }
    }

    fixture?.teams?.getOrNull(1)?.team?.let { team ->
      with(view) {
        BadgeImageLoader.load(
          team = team,
          imageView = findViewById(R.id.mcStatsFormAwayBadgeImageView),
          type = BadgeImageType.LOW_RES
        )
      }
    }
  }

  private fun initRecyclerView(holder: RecyclerView.ViewHolder) {
    with(holder.itemView.findViewById<RecyclerView>(R.id.form_recyclerView)) {
      adapter = mcStatsFormAdapter
      // A recycled holder is bound again, so the divider is added only on the first bind; without
      // this check each rebind would add another divider.
      if (itemDecorationCount == 0) {
        addItemDecoration(
          HorizontalDividerDecoration(
            ContextCompat.getColor(holder.itemView.context, R.color.ds_frame)
          )
        )
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    (data as MatchCentreStatsViewData?)?.let {
      bindCompetitionTeamsBadges(holder.itemView, it.fixture)
    }

    initRecyclerView(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_form, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    private const val DIVIDER_HEIGHT = 1.5f
  }
}
