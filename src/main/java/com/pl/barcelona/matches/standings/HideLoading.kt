/*
 * Reducer that ends a refresh by clearing refreshing and keeping everything else.
 */
package com.pl.barcelona.matches.standings

internal object HideLoading : (ChampionsTabState) -> ChampionsTabState {
  override fun invoke(state: ChampionsTabState): ChampionsTabState {
    return state.copy(refreshing = false)
  }
}
