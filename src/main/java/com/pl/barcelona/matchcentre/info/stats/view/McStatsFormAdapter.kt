package com.pl.barcelona.matchcentre.info.stats.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.drametor.entities.footballdata.fixture.Fixture

/**
 * The recent results of both teams of a fixture, one row per pair: the home team's result on the
 * left, the away team's on the right.
 */
class McStatsFormAdapter : RecyclerView.Adapter<McStatsFormAdapter.ViewHolder>() {

    private var formMatches: List<Pair<Fixture, Fixture>> = emptyList()
    private var fixture: Fixture? = null

    fun setData(formMatches: List<Pair<Fixture, Fixture>>, fixture: Fixture) {
        this.formMatches = formMatches
        this.fixture = fixture
        notifyDataSetChanged()
    }

    override fun getItemCount() = formMatches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mc_stats_form_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (home, away) = formMatches[position]
        holder.itemView.findViewById<TextView>(R.id.mcStatsFormHomeResult).text = result(home)
        holder.itemView.findViewById<TextView>(R.id.mcStatsFormAwayResult).text = result(away)
    }

    /** "BAR 2 - 1 SEV"; a missing team or score shows as an empty part. */
    private fun result(match: Fixture): String {
        val home = match.teams?.getOrNull(0)
        val away = match.teams?.getOrNull(1)
        return "${home?.team?.club?.abbr.orEmpty()} ${home?.score ?: ""} - ${away?.score ?: ""} ${away?.team?.club?.abbr.orEmpty()}"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
