package com.pl.barcelona.matches.calendar

import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreRowAwayTeamContent(
    private val fixture: Fixture,
) : () -> Unit {
    /**
     * Passes the fixture to ScoreRow, with nothing chosen per team here.
     */
    override fun invoke() = ScoreRow(fixture)
}
