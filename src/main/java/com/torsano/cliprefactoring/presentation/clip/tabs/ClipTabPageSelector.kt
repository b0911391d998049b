package com.torsano.cliprefactoring.presentation.clip.tabs

import clipmodel.FirstBraneTraType
import clipmodel.SecondBraneTraType
import clipmodel.ThirdBraneTraType
import kotlinx.coroutines.flow.update
import app.clip.viewmodel2.ClipViewModel

/**
 * Updates the selected clip feed type for the given tab index (0, 1, or any
 * other index).
 */
internal class ClipTabPageSelector(private val viewModel: ClipViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Any index other than 0 or 1, including negatives, maps to ThirdBraneTraType, so none is
        // rejected.
        val feedType = when (index) {
            0 -> FirstBraneTraType
            1 -> SecondBraneTraType
            else -> ThirdBraneTraType
        }
        viewModel.uiStateFlow.update { it.copy(selectedBraneTraType = feedType) }
    }
}
