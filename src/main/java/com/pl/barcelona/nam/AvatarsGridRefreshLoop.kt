/*
 * Runs one avatar fetch by passing the view model's current refresh value to fetchWidgets.
 */
package com.pl.barcelona.nam

import kotlinx.coroutines.CoroutineScope

internal class AvatarsGridRefreshLoop(
    private val viewModel: AvatarsGridNamViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshSubject.value.let { refreshState ->
            viewModel.fetchWidgets(refreshState)
        }
    }
}
