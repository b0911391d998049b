/*
 * Reducer that marks a refresh as in progress by setting refreshing and leaving other fields as
 * they are.
 */
package com.pl.barcelona.matches.standings

internal object ShowLoading : (ChampionsTabState) -> ChampionsTabState {
  override fun invoke(state: ChampionsTabState): ChampionsTabState {
    return state.copy(refreshing = true)
  }
}
