package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import api.response.ErrorState

/**
 * Captures loading, error, retry and content for a later composable call to CalendarBaseScaffold.
 */
class CalendarBaseScaffoldContent(
    private val loading: Boolean,
    private val error: ErrorState,
    private val retry: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() = CalendarBaseScaffold(loading, error, retry, content)
}
