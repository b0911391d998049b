/*
 * A no-argument callable that sends a retry action to the view model.
 */
package com.pl.barcelona.matches.standings

internal class LigaTabRetryClick(private val viewModel: LigaTabViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setAction(StandingsRetryAction.retry)
    }
}
