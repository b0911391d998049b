package com.pl.barcelona.matches.standings

internal class ShowPlayersListState(private val viewModel: ChampionsTabViewModel) :
  (StandingsViewState) -> StandingsViewState {
  /**
   * Ignores the incoming state and builds a new one: loading on, error and standings cleared, and
   * the bracket replaced.
   */
  override fun invoke(state: StandingsViewState): StandingsViewState {
    return StandingsViewState(
      loading = true,
      error = null,
      standings = null,
      barcelonaId = viewModel.clubConfig.getBarcelonaClubId(),
      bracket = PlayersListViewModel(null),
      refreshing = false
    )
  }
}
