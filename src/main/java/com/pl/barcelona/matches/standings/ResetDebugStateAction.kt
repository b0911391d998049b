package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.J_2

/**
 * Zero-argument callback that asks the view model to reset debug state, passing drawsDataBus
 * along.
 */
internal class ResetDebugStateAction(
  private val viewModel: ChampionsTabViewModel,
  private val drawsDataBus: J_2<PhaseData>
) : () -> Unit {
  override fun invoke() {
    viewModel.setAction(ResetDebugState(drawsDataBus))
  }
}
