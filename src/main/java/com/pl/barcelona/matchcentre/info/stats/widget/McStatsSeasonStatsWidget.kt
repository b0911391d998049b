/*
 * Shows season statistics for both teams. setData passes the view data to McStatsAdapter, and each
 * bind sets a title from the competition abbreviation, loads the two badges and rebuilds the
 * divider for the inner list. The divider gaps are computed from the stats this widget holds, so
 * they follow the data from the most recent setData.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.time.BadgeImageLoader
import com.pl.barcelona.R
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.core.view.HorizontalDividerDecoration
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.view.McStatsAdapter
import com.drametor.entities.footballdata.fixture.Fixture

class McStatsSeasonStatsWidget(
  private val mcStatsAdapter: McStatsAdapter
) : AdapterItem() {

  override fun setData(data: Any?) {
    super.setData(data)
    data as MatchCentreStatsViewData

    // copy builds a new MatchCentreStatsViewData with the same field values, so the adapter
    // receives its own instance rather than the widget's.
    val seasonStatsData = data.copy(seasonStats = data.seasonStats)
    mcStatsAdapter.setData(seasonStatsData)
  }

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
    with(holder.itemView.findViewById<RecyclerView>(R.id.statsRecyclerView)) {
      adapter = mcStatsAdapter

      val divider = HorizontalDividerDecoration(
        ContextCompat.getColor(holder.itemView.context, R.color.ds_frame)
      )

      // Positions just before each row of type 0
      val sectionedItems = mutableListOf<Int>()
      (this@McStatsSeasonStatsWidget.data as MatchCentreStatsViewData?)?.stats?.forEachIndexed { i, it ->
        if (it.type == 0) {
          // Example: types [0, 1, 1, 0, 1] give skipped positions [-1, 2], so the divider of the
          // row just before each section start is left out; the first section yields -1, which
          // matches no adapter position.
          sectionedItems.add(i - 1)
        }
      }

      divider.setSkippedPositions(sectionedItems)
      // The divider is replaced rather than reused because the skipped positions can change with
      // new data; removing index 0 first keeps this widget's single decoration from stacking
      // across rebinds.
      if (itemDecorationCount > 0) removeItemDecorationAt(0)
      addItemDecoration(divider)
    }
  }

  @SuppressLint("StringFormatInvalid")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    (data as MatchCentreStatsViewData?)?.let {
      val resources = holder.itemView.context.resources
      // A missing competition abbreviation is passed as empty text, so the format call still gets
      // its argument.
      val title = resources.getString(
        R.string.mc_stats_season_stats_title_generic,
        it.fixture.gameweek?.compSeason?.competition?.abbreviation.orEmpty()
      )

      holder.itemView.findViewById<TextView>(R.id.mcStatsSeasonStatsTitle)
        .text = title

      bindCompetitionTeamsBadges(holder.itemView, it.fixture)
    }

    initRecyclerView(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_season_stats, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    private const val DIVIDER_HEIGHT = 1.5f
  }
}
