/*
 * Reducer that ignores the incoming state and returns a fresh loading state, rereading the club id
 * from the view model's config. showStandingsSheet falls back to false.
 */
package com.pl.barcelona.matches.standings

internal class ShowPlayersListState(private val viewModel: ChampionsTabViewModel) :
  (ChampionsTabState) -> ChampionsTabState {
  override fun invoke(state: ChampionsTabState): ChampionsTabState {
    return ChampionsTabState(
      loading = true,
      error = null,
      standings = null,
      barcelonaId = viewModel.clubConfig.getBarcelonaClubId(),
      bracket = StandingsEmpty(null),
      refreshing = false
    )
  }
}
