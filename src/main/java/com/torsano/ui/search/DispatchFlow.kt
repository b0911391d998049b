package com.torsano.ui.search

/**
 * Handles the filter sheet's dismiss events (closed without applying): reports the dismissed
 * filters and hides them, as DismissedFiltersTracker does in another version of the screen.
 */
internal class DispatchFlow(private val fragment: SearchFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        fragment.clearPendingSearch()
    }
}
