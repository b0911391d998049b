package com.pl.barcelona.matches.standings

/**
 * Sets only the refreshing flag. The separate loading flag is left as it is.
 */
internal object ShowLoading : (StandingsViewState) -> StandingsViewState {
  override fun invoke(state: StandingsViewState): StandingsViewState {
    return state.copy(refreshing = true)
  }
}
