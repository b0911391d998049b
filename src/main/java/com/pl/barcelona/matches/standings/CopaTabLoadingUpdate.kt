/*
 * Reducer that discards the incoming state and builds a fresh loading state with no error, debug
 * off, an empty bracket and the provider's club id.
 */
package com.pl.barcelona.matches.standings

internal class CopaTabLoadingUpdate(
  private val viewModel: CopaTabViewModel
) : Function1<CopaTabState, CopaTabState> {

  override fun invoke(state: CopaTabState): CopaTabState {
    return CopaTabState(
      loading = true,
      error = null,
      barcaClubId = viewModel.footballIdProvider.getBarcelonaClubId(),
      isDebugMode = false,
      bracketData = BracketFactory.emptyBracket)
  }
}
