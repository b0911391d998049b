/*
 * Keeps one Fixture and renders HorizontalMatchDate for it each time the block is invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture

private class HorizontalMatchDateRestartBlock(private val fixture: Fixture) {
    @Composable
    operator fun invoke() = HorizontalMatchDate(fixture)
}
