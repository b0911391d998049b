package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torsano.ui.bottomsheet.instant.SheetContent
import state.singleton.InstantSheetState

/**
 * uiState is a fixed value taken at construction, so showing a new state needs a new wrapper.
 */
class SheetContentWrapper(
    private val modifier: Modifier,
    private val uiState: InstantSheetState,
    private val fullscreen: Boolean,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        SheetContent(
            modifier,
            uiState,
            fullscreen,
            onDismiss,
            onAction
        )
    }
}
