/*
 * Stores a fixture and an optional competition logo resource, and draws GameBanner with both when
 * invoked during composition.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.Fixture

private class GameBannerContent(
    private val fixture: Fixture,
    private val competitionLogoRes: Int?,
) {
    @Composable
    operator fun invoke() = GameBanner(fixture, competitionLogoRes)
}
