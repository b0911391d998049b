/*
 * Fetches the home items for one home id through the view model's repository and writes the
 * outcome into the view model's uiState. On failure the stack trace is printed and only
 * isRefreshing is cleared. On success the whole state is replaced with a new HomePageUiState
 * holding the fetched items. The scope argument is not used.
 */
package com.torsano.ui.home

import app.home2.HomePageUiState
import app.home2.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class FetchHomeItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val homeId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            viewModel.getHomeUseCase.homeRepository.fetchHomeItems(homeId)
        }

        val _uiState = viewModel.uiState;
        if (result.isFailure) {
            result.exceptionOrNull()?.printStackTrace()

            // compareAndSet is retried until it wins against concurrent writers, so the copy keeps
            // every other field of the latest state.
            while (true) {
                val value = _uiState.value;
                if (_uiState.compareAndSet(value, (value as HomePageUiState).copy(isRefreshing = false))) break
            }
        }
        if (result.isSuccess) {
            val newValue: HomePageUiState = HomePageUiState(false, result.getOrThrow());

            while (true) {
                val value = _uiState.value;
                if (_uiState.compareAndSet(value, newValue)) break
            }
        }
    }
}
