package com.pl.barcelona.matches.landing.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Fills the latest-results row of the matches landing (the widget's data: the finished fixtures).
 * A result opens its match centre; "see all" opens the full list on its matches page (0), the
 * calendar that holds the results.
 */
internal class LatestResultsBinder(
    private val widget: LatestResultsWidget,
    private val holder: RecyclerView.ViewHolder,
) {
    fun bindTo(value: Any) =
        bindFixtureRows(holder, value, widget.dateFormat, widget.primaryListener, widget.secondaryListener, 0)
}
