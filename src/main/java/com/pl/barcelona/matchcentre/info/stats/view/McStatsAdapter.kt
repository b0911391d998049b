/*
 * setData stores the stat rows and the fixture and rebinds everything. Each row's type picks
 * between header and value view holders. Header rows load the fixture's first and second team
 * badges. Value rows show a team's ready-made text when it is given, otherwise the formatted
 * number.
 */
package com.pl.barcelona.matchcentre.info.stats.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StatHeaderBinding
import app.binding2.StatRowBinding
import app.time.BadgeImageLoader
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.model.StatRowViewData
import com.drametor.entities.footballdata.fixture.Fixture
import kotlin.math.roundToInt

/**
 * The stat rows of a match: a header row (with both teams' badges) starts each section, value
 * rows show the home and away figures.
 */
class McStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setData is called, so the list shows no rows at first.
     */
    private var rows: List<StatRowViewData> = emptyList()
    private var fixture: Fixture? = null

    fun setData(data: MatchCentreStatsViewData) {
        // A null stats list becomes an empty list rather than an error.
        rows = data.stats.orEmpty()
        fixture = data.fixture
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The row's own type is the view type; any type other than TYPE_HEADER gets a value row.
     */
    override fun getItemViewType(position: Int) = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == StatRowViewData.TYPE_HEADER) {
            HeaderViewHolder(StatHeaderBinding.inflate(inflater, parent, false))
        } else {
            RowViewHolder(StatRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.statHeaderTitle.text = row.statName
                // Team 0 is taken as home and team 1 as away; a missing team skips that badge
                // load.
                fixture?.teams?.getOrNull(0)?.team?.let {
                    BadgeImageLoader.load(it, holder.binding.statHeaderHomeBadge, BadgeImageType.LOW_RES)
                }
                fixture?.teams?.getOrNull(1)?.team?.let {
                    BadgeImageLoader.load(it, holder.binding.statHeaderAwayBadge, BadgeImageType.LOW_RES)
                }
            }
            is RowViewHolder -> {
                holder.binding.statTitle.text = row.statName
                // Ready-made text takes precedence over the numeric stat for each side.
                holder.binding.homeStatValue.text = row.homeTeamEntityText ?: format(row.homeTeamStat, row)
                holder.binding.awayStatValue.text = row.awayTeamEntityText ?: format(row.awayTeamStat, row)
            }
        }
    }

    /** 3f gives "3", 45.5f as a percentage gives "46%". */
    private fun format(value: Float, row: StatRowViewData): String {
        // Percentages are rounded even when isIntegerValue is false; other floats keep their
        // toString form, so 1.25f shows as "1.25".
        val text = if (row.isIntegerValue || row.isPercentage) value.roundToInt().toString() else value.toString()
        return if (row.isPercentage) "$text%" else text
    }

    class HeaderViewHolder(val binding: StatHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class RowViewHolder(val binding: StatRowBinding) : RecyclerView.ViewHolder(binding.root)
}
