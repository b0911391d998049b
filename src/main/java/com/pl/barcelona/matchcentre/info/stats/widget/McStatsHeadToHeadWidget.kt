/*
 * Fills a head-to-head block from MatchCentreStatsViewData: the fixture supplies the two badges,
 * and the HeadToHeadResponse supplies the title, the matches-played line and three circular
 * graphs. The club id from idProvider decides which side of the response counts as the club's own,
 * so the graphs show that club's record while the title names the other team. All binding runs
 * from onBindViewHolder and reads the data held by the base class.
 */
package com.pl.barcelona.matchcentre.info.stats.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.time.BadgeImageLoader
import com.pl.barcelona.R
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.view.SaneCircularGraph
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.HeadToHeadResponse
import com.pl.barcelona.core.extensions.hide
import java.util.Locale

class McStatsHeadToHeadWidget(
  private val idProvider: FootballIdProvider
) : AdapterItem() {

  /**
   * Wins come from teamResults[0] when getID1 equals the club id, otherwise from teamResults[1];
   * losses are derived rather than read. Example: 10 played, 4 wins and 3 draws give losses 10 -
   * (4 + 3) = 3, and each graph plots its value against 10.
   */
  private fun bindCircularGraphs(view: View, response: HeadToHeadResponse) {
    val matchesPlayed = response.matchesPlayed.toDouble()
    val draws = response.draws.toDouble()
    val barcelonaClubId = idProvider.getBarcelonaClubId()
    val wins = if (response.getID1() == barcelonaClubId) {
      response.teamResults[0].wins.toDouble()
    } else {
      response.teamResults[1].wins.toDouble()
    }

    with(view) {
      val winsGraph: SaneCircularGraph = findViewById(R.id.mcStatsHeadTohHeadCircleGraphWins)
      val drawsGraph: SaneCircularGraph = findViewById(R.id.mcStatsHeadTohHeadCircleGraphDraws)
      val lossesGraph: SaneCircularGraph = findViewById(R.id.mcStatsHeadTohHeadCircleGraphLosses)

      winsGraph.apply {
        setTextSize(CIRCULAR_GRAPH_TEXT_SIZE)
        setProgress(wins, matchesPlayed)
      }

      drawsGraph.apply {
        setTextSize(CIRCULAR_GRAPH_TEXT_SIZE)
        setProgress(draws, matchesPlayed)
      }

      lossesGraph.apply {
        setTextSize(CIRCULAR_GRAPH_TEXT_SIZE)
        setProgress(matchesPlayed - (wins + draws), matchesPlayed)
      }
    }
  }

  private fun bindMatchesPlayed(view: TextView, response: HeadToHeadResponse) {
    view.text = with(view.context) {
      resources.getString(R.string.mc_stats_head_to_head_all_matches, response.matchesPlayed)
    }
  }

  /**
   * If either team is missing, both badges are hidden, even one whose load the first call has
   * already started, so one missing team leaves neither badge shown.
   */
  private fun bindTeamBadges(homeBadge: ImageView, awayBadge: ImageView, fixture: Fixture) {
    fixture.teams?.getOrNull(0)?.team?.let {
      BadgeImageLoader.load(team = it, imageView = homeBadge, type = BadgeImageType.LOW_RES)
    } ?: hideBadges(homeBadge, awayBadge)

    fixture.teams?.getOrNull(1)?.team?.let {
      BadgeImageLoader.load(team = it, imageView = awayBadge, type = BadgeImageType.LOW_RES)
    } ?: hideBadges(homeBadge, awayBadge)
  }

  private fun hideBadges(vararg imageViews: ImageView?) {
    for (imageView in imageViews) {
      imageView?.hide()
    }
  }

  private fun bindTitle(view: TextView, response: HeadToHeadResponse) {
    // This index is the opposite of the one used for wins: when ID1 is the club, index 1 holds the
    // opponent, so the title names the other team, upper-cased in the default locale; with no name
    // the title view is hidden.
    val teamResultIndex: Int = if (response.getID1() == idProvider.getBarcelonaClubId()) 1 else 0

    response.teamResults?.getOrNull(teamResultIndex)?.team?.name?.let {
      view.text = with(view.context) {
        resources.getString(R.string.mc_stats_head_to_head_title, it.uppercase(Locale.getDefault()))
      }
    } ?: view.hide()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    (data as MatchCentreStatsViewData?)?.also { data ->
      bindTeamBadges(
        homeBadge = holder.itemView.findViewById(R.id.mcStatsFormHomeBadgeImageView),
        awayBadge = holder.itemView.findViewById(R.id.mcStatsFormAwayBadgeImageView),
        fixture = data.fixture
      )

      data.headToHead?.also { headToHead ->
        bindTitle(
          view = holder.itemView.findViewById(R.id.mcStatsHeadTohHeadTitle),
          response = headToHead
        )

        bindMatchesPlayed(
          view = holder.itemView.findViewById(R.id.mcStatsHeadTohHeadMatchesPlayed),
          response = headToHead
        )

        // The graphs need at least one team result to read wins from; with an empty list they keep
        // their previous state.
        if (headToHead.teamResults.isNotEmpty()) {
          bindCircularGraphs(holder.itemView, headToHead)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.widget_mc_stats_head_to_head, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    private const val CIRCULAR_GRAPH_TEXT_SIZE = 30
  }
}
