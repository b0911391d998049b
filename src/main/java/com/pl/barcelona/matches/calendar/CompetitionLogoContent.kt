/*
 * Renders CompetitionLogo from an optional resource id stored when the object is built.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
private class CompetitionLogoContent(
    private val competitionLogoRes: Int?,
) {
    @Composable
    operator fun invoke() = CompetitionLogo(competitionLogoRes)
}
