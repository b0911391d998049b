/*
 * Callback that, when invoked, sends ResetDebugState so the view model cancels and restarts draws
 * collection on this bus.
 */
package com.pl.barcelona.matches.standings

import kotlinx.coroutines.flow.SharedFlow

internal class ResetDebugStateAction(
  private val viewModel: ChampionsTabViewModel,
  private val drawsDataBus: SharedFlow<PhaseData>
) : () -> Unit {
  override fun invoke() {
    viewModel.setAction(ResetDebugState(drawsDataBus))
  }
}
