/*
 * Stores a fixture and renders ScoreRow for it when invoked during composition, with nothing
 * added.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreRowContent(
    private val fixture: Fixture,
) {
    @Composable
    operator fun invoke() = ScoreRow(fixture)
}
