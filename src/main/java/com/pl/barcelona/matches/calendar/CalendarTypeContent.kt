/*
 * Supplies the AnimatedContent body, which chooses for each team type between the native calendar
 * screen and a web page of fixtures.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.pl.barcelona.core.compose.BaseWebView
import com.pl.barcelona.data.team.TeamSelectionType

fun CalendarTypeContent(
    fragment: CalendarFragment,
    viewModel: CalendarViewModel
): @Composable AnimatedContentScope.(TeamSelectionType) -> Unit {
    return { type: TeamSelectionType ->
        when (type) {
            // The first team and the women's team use the native screen backed by the view model.
            TeamSelectionType.FIRST_TEAM, TeamSelectionType.WOMEN -> {
                CalendarScreen(viewModel)
            }

            else -> {
                // Every other type loads a URL built from that type.
                BaseWebView(
                    url = fragment.webUrlProvider.getFixturesUrlForOtherTeam(type)
                )
            }
        }
    }
}
