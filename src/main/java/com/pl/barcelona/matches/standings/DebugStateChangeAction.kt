package com.pl.barcelona.matches.standings

/**
 * Callback that forwards the week index, stage, optional team and optional state unchanged as one
 * ChampionsTabDebugStateChange action.
 */
internal class DebugStateChangeAction(private val viewModel: ChampionsTabViewModel) :
  (Int, StandingsLabelBase, StandingsPlaceholder?, StandingsViewState?) -> Unit {
  override fun invoke(
    weekIndex: Int,
    stage: StandingsLabelBase,
    team: StandingsPlaceholder?,
    state: StandingsViewState?
  ) {
    viewModel.setAction(ChampionsTabDebugStateChange(weekIndex, stage, team, state))
  }
}
