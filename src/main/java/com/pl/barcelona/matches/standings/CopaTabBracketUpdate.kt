/*
 * Reducer that returns a copy of the state with only its bracket swapped for the constructor's
 * bracket.
 */
package com.pl.barcelona.matches.standings

internal class CopaTabBracketUpdate(
  private val newBracket: BracketData
) : Function1<CopaTabState, CopaTabState> {

  override fun invoke(state: CopaTabState): CopaTabState {
    return state.copy(
      bracketData = newBracket)
  }
}
