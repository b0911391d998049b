/*
 * Retry resets the state to loading, clearing error and standings, then refetches.
 */
package com.pl.barcelona.matches.standings

internal fun LigaTabViewModel.handleActions(action: StandingsRetryAction) = when (action) {
    StandingsRetryAction.retry -> {
        setScreenState { LigaTabState(loading = true, error = null, standings = null) }
        fetchData()
    }
    else -> {}
}
