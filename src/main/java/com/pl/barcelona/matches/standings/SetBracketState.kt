package com.pl.barcelona.matches.standings

/**
 * Replaces the bracket and leaves every other field of the state unchanged.
 */
internal class SetBracketState(private val newBracket: Bracket) :
  (StandingsViewState) -> StandingsViewState {
  override fun invoke(state: StandingsViewState): StandingsViewState {
    return state.copy(bracket = newBracket)
  }
}
