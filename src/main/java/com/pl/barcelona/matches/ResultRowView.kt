package com.pl.barcelona.matches

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.FixtureFormatter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One fixture of a results or fixtures list: its date, then both teams with the score between them
 * (a dash while the fixture has no score).
 */
class ResultRowView(context: Context) : LinearLayout(context) {

    private val date = TextView(context)
    private val result = TextView(context)

    init {
        orientation = VERTICAL
        addView(date)
        addView(result)
    }

    fun bind(fixture: Fixture, dateFormat: SimpleDateFormat) {
        date.text = dateFormat.format(Date(fixture.kickoff?.millis ?: 0L))
        val home = fixture.teams?.firstOrNull()?.team?.name.orEmpty()
        val away = fixture.teams?.lastOrNull()?.team?.name.orEmpty()
        val score = if (fixture.teams?.all { it?.score != null } == true) FixtureFormatter.formatScore(fixture) else "-"
        result.text = "$home $score $away"
    }

    fun setOnClickEvent(listener: () -> Unit) = setOnClickListener { listener() }
}
