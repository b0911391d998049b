/*
 * Holds a RowScope and a click callback so that invoking it during composition draws
 * AddToCalendarCta inside that row.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

private class AddToCalendarCtaContent(
    private val scope: RowScope,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        scope.AddToCalendarCta(onClick)
    }
}
