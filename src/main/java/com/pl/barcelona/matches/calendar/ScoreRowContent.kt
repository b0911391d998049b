package com.pl.barcelona.matches.calendar

import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreRowContent(
    private val fixture: Fixture,
) : () -> Unit {
    /**
     * The fixture reference is fixed at construction and passed to ScoreRow.
     */
    override fun invoke() = ScoreRow(fixture)
}
