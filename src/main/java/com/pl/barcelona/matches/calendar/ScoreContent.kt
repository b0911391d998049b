package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.T_2
import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreContent(
    private val scope: T_2,
    private val fixture: Fixture,
) : () -> Unit {
    /**
     * Calls Score on the held scope with the fixture fixed at construction.
     */
    override fun invoke() = scope.Score(fixture)
}
