package com.pl.barcelona.matches.landing.widget

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.matches.MatchEntryView
import football.standings.StandingsViewData

/**
 * Fills the standings row of the matches landing (the widget's data: the standings, of which the
 * first group's table is shown); "see all" opens the full list on its standings page (1).
 */
internal class LatestStandingsBinder(
    private val widget: LatestStandingsWidget,
    private val holder: RecyclerView.ViewHolder,
) {
    fun bindTo(value: Any) {
        val rows = holder.itemView.findViewById<LinearLayout>(R.id.landing_widget_rows)
        rows.removeAllViews()
        (value as StandingsViewData).standingsViewGroupList.firstOrNull()?.standingsViewEntryList
            ?.forEachIndexed { index, entry ->
                rows.addView(MatchEntryView(rows.context).apply { bind(entry, index) })
            }
        holder.itemView.findViewById<View>(R.id.landing_widget_see_all).setOnClickListener {
            widget.primaryListener?.openMatchesFragment(1, true, true)
        }
    }
}
