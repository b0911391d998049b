package com.pl.barcelona.matches.landing.widget

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.R
import com.pl.barcelona.matches.ResultRowView
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import java.text.SimpleDateFormat

/**
 * Fills the upcoming-fixtures row of the matches landing (the widget's data: the fixtures). A
 * fixture opens its match centre; "see all" opens the full list on its fixtures page (0).
 */
internal class LatestFixturesBinder(
    private val widget: LatestFixturesWidget,
    private val holder: RecyclerView.ViewHolder,
) {
    fun bindTo(value: Any) =
        bindFixtureRows(holder, value, widget.dateFormat, widget.primaryListener, widget.secondaryListener, 0)
}

/** Fills a landing row with one ResultRowView a fixture; "see all" opens the full list on [page]. */
internal fun bindFixtureRows(
    holder: RecyclerView.ViewHolder,
    value: Any,
    dateFormat: SimpleDateFormat,
    primaryListener: MatchesLandingFragment?,
    secondaryListener: MatchesLandingFragment?,
    page: Int,
) {
    val rows = holder.itemView.findViewById<LinearLayout>(R.id.landing_widget_rows)
    rows.removeAllViews()
    (value as List<*>).filterIsInstance<Fixture>().forEach { fixture ->
        rows.addView(ResultRowView(rows.context).apply {
            bind(fixture, dateFormat)
            setOnClickEvent { primaryListener?.onFixtureClick(fixture.id) }
        })
    }
    holder.itemView.findViewById<View>(R.id.landing_widget_see_all).setOnClickListener {
        secondaryListener?.openMatchesFragment(page, true, true)
    }
}
