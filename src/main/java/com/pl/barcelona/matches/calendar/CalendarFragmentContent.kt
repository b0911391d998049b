/*
 * Builds the fragment's root composable, which exposes the fragment and its tracker through
 * composition locals and then renders the team-dependent calendar content beneath them.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.pl.barcelona.core.compose.LocalCalendarFragment
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal

fun CalendarFragmentContent(fragment: CalendarFragment, viewModel: CalendarViewModel): @Composable () -> Unit {
    return {
        CompositionLocalProvider(
            LocalCalendarFragment provides fragment,
            FeatureNavigatorLocal.localFeatureNavigator provides fragment.tracker,
            content = CalendarFragmentTeamContent(fragment, viewModel)
        )
    }
}
