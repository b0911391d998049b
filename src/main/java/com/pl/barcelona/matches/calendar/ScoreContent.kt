/*
 * Keeps the RowScope it was built with, so that Score, a RowScope extension, can be drawn for the
 * fixture outside that row's lambda.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.drametor.entities.footballdata.fixture.Fixture

private class ScoreContent(
    private val scope: RowScope,
    private val fixture: Fixture,
) {
    @Composable
    operator fun invoke() = scope.Score(fixture)
}
