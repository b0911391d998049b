package com.pl.barcelona.matches.standings

/**
 * Clears only the refreshing flag. Loading, error and data keep their current values.
 */
internal object HideLoading : (StandingsViewState) -> StandingsViewState {
  override fun invoke(state: StandingsViewState): StandingsViewState {
    return state.copy(refreshing = false)
  }
}
