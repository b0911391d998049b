package com.torsano.cliprefactoring.presentation.clip.tabs

import clip2.BraneTraTypes
import layout.SecondaryClipState
import kotlinx.coroutines.flow.update
import app.clip.viewmodel2.ClipViewModel

/**
 * Updates the selected clip feed type for the given tab index (0, 1, or any
 * other index).
 */
internal class ClipTabPageSelector(private val viewModel: ClipViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Any index other than 1, including negatives, maps to the collection's own feed, so none
        // is rejected.
        val feedType = when (index) {
            0 -> BraneTraTypes.COLLECTION
            1 -> SecondaryClipState
            else -> BraneTraTypes.COLLECTION
        }
        viewModel.uiStateFlow.update { it.copy(currentTabType = feedType) }
    }
}
