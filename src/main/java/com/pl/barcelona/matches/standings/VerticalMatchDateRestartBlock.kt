/*
 * Binds a Fixture, the caller's Modifier and the displayDay flag, and passes all three unchanged
 * to VerticalMatchDate when invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drametor.entities.footballdata.fixture.Fixture

private class VerticalMatchDateRestartBlock(
    private val fixture: Fixture,
    private val modifier: Modifier,
    private val displayDay: Boolean,
) {
    @Composable
    operator fun invoke() = VerticalMatchDate(fixture, modifier, displayDay)
}
