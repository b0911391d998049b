/*
 * Picks the team from the fragment arguments and animates between team views when that selection
 * changes.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import com.pl.barcelona.data.team.TeamSelectionType

fun CalendarFragmentTeamContent(fragment: CalendarFragment, viewModel: CalendarViewModel): @Composable () -> Unit {
    return {
        // Falls back to FIRST_TEAM when there are no arguments or no key, and valueOf throws for
        // any string that is not an enum constant name.
        val teamType = fragment.arguments?.getString("TEAM_TYPE_KEY") ?: "FIRST_TEAM"
        val type = TeamSelectionType.valueOf(teamType)
        AnimatedContent(targetState = type, content = CalendarTypeContent(fragment, viewModel))
    }
}
