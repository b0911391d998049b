/*
 * Reducer that replaces only the bracket with the given one and keeps every other field.
 */
package com.pl.barcelona.matches.standings

internal class SetBracketState(private val newBracket: Bracket) :
  (ChampionsTabState) -> ChampionsTabState {
  override fun invoke(state: ChampionsTabState): ChampionsTabState {
    return state.copy(bracket = newBracket)
  }
}
