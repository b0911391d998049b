/*
 * Shows a RecyclerView list that mixes date headings, given as String elements, with fixture rows.
 * Each element's runtime type picks its view type, and that type picks both the inflated layout
 * and the bind routine. A fixture row shows either a kickoff time (for upcoming matches) or a
 * formatted score, plus the home and away names and badges. The injected SimpleDateFormat is
 * shared state: its pattern is overwritten whenever a time is bound.
 */
package com.pl.barcelona.matchcentre.info.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.time.BadgeImageLoader
import com.pl.barcelona.R
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.core.extensions.showKickoffTime
import football.standings.FixtureFormatter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The caller supplies the date formatter, so its pattern is changed here for anyone else holding
 * the same instance.
 */
class MatchCentreLaLigaAdapter(

    val simpleDateFormat: SimpleDateFormat
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<Any>? = null
        set(value) {
            // Assigning a new list, including null, swaps the whole data set and redraws every
            // row; nothing is diffed.
            field = value
            notifyDataSetChanged()
        }

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount() = list?.size ?: 0

    /**
     * Only String elements become headers; every other element, and any out-of-range position, is
     * treated as a fixture.
     */
    override fun getItemViewType(position: Int) = if (list?.getOrNull(position) is String) {
        TYPE_DATE
    } else {
        TYPE_FIXTURE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_DATE -> bindDate(position, holder)
            TYPE_FIXTURE -> bindFixture(position, holder)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FIXTURE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_matchcentre_laliga_match, parent, false)
            MatchViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_matchcentre_laliga_header, parent, false)
            DateViewHolder(view)
        }
    }

    private fun bindFixture(position: Int, holder: RecyclerView.ViewHolder) {
        // A non-Fixture element in a fixture slot is skipped silently, leaving the recycled row's
        // old contents in place.
        val fixture = list?.getOrNull(position) as? Fixture
        fixture?.let {
            val itemView = holder.itemView

            renderResult(itemView, it)

            renderTeams(itemView, it)
        }

    }

    private fun bindDate(position: Int, holder: RecyclerView.ViewHolder) {
        // This cast has no null check, so it relies on getItemViewType having already confirmed
        // the element is a String.
        val date = list?.getOrNull(position) as String
        val itemTitle = holder.itemView.findViewById<TextView>(R.id.textView_item_title)
        itemTitle.text = date
    }

    /**
     * To bind Time of match
     */
    private fun bindHour(
        itemView: View,
        fixture: Fixture
    ) {
        val kickoffResult = fixture.kickoff
        // A time is only shown for kickoffs whose completeness is neither 0 nor 2
        val millis: Long? =
            if (kickoffResult != null
                && kickoffResult.completeness != 0
                && kickoffResult.completeness != 2
            ) {
                kickoffResult.millis
            } else {
                null
            }

        val textViewTime: TextView = itemView.findViewById(R.id.textView_laliga_match_item_time)

        if (millis != null) {
            textViewTime.show()
            val date = Date(millis)
            // The pattern is set before every format call because the formatter is shared and may
            // hold another pattern.
            simpleDateFormat.applyPattern(PATTERN_HOUR)
            showKickoffTime(
                textViewTime,
                itemView.context,
                itemView.context.getString(R.string.short_date),
                simpleDateFormat.format(date)
            )
        } else {
            // The time view stays visible here, since renderResult showed it before calling this
            // method.
            textViewTime.text = itemView.context.getString(R.string.TBD)
        }
    }

    private fun renderResult(itemView: View, fixture: Fixture) {
        val textView_matchResult = itemView.findViewById<TextView>(R.id.textView_laliga_match_item_result)
        val textView_matchTime = itemView.findViewById<TextView>(R.id.textView_laliga_match_item_time)

        // Both branches set visibility on both views, because recycled rows may still carry the
        // other state.
        if (fixture.isUpcoming()) {
            textView_matchResult.hide()
            textView_matchTime.show()
            bindHour(itemView, fixture)
        } else {
            textView_matchResult.show()
            textView_matchTime.hide()
            textView_matchResult.text = FixtureFormatter.formatScore(fixture)
        }
    }

    private fun renderTeams(itemView: View, fixture: Fixture) {
        val homeTeamNameTextView = itemView.findViewById<TextView>(R.id.textView_laliga_match_item_home_team)
        val awayTeamNameTextView = itemView.findViewById<TextView>(R.id.textView_laliga_match_item_away_team)

        // The team at index 0 fills the home side and the one at index 1 the away side. The club
        // abbreviation is shown when present, otherwise the short name.
        fixture.teams?.getOrNull(0)?.team?.let {
            homeTeamNameTextView.text = it.club?.abbr ?: it.shortName
            val teamBadge = itemView.findViewById<ImageView>(R.id.imageView_laliga_match_item_home_team)
            BadgeImageLoader.load(it, teamBadge, BadgeImageType.LOW_RES)
        }

        fixture.teams?.getOrNull(1)?.team?.let {
            awayTeamNameTextView.text = it.club?.abbr ?: it.shortName
            val teamBadge = itemView.findViewById<ImageView>(R.id.imageView_laliga_match_item_away_team)
            BadgeImageLoader.load(it, teamBadge, BadgeImageType.LOW_RES)
        }
    }

    inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val PATTERN_HOUR = "HH:mm"

        /**
         * These values are the view types returned by getItemViewType and checked in
         * onCreateViewHolder. They must stay distinct.
         */
        const val TYPE_DATE = 1

        const val TYPE_FIXTURE = 2
    }
}
