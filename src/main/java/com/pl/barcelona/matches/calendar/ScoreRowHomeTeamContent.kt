/*
 * Passes the whole fixture to ScoreRow when invoked; it makes exactly the same call as
 * ScoreRowContent.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreRowHomeTeamContent(
    private val fixture: Fixture,
) {
    @Composable
    operator fun invoke() = ScoreRow(fixture)
}
