/*
 * Hides the sheet in a fixed order: it reports the config held in stateRef at call time to the
 * view model, suspends while the sheet animates closed, and then runs onHidden, which a
 * cancellation during the animation skips.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlin.jvm.internal.Ref
import state.singleton.InstantSheetViewModel

internal class HideSheetSuspend(
    private val viewModel: InstantSheetViewModel,
    private val stateRef: Ref.ObjectRef<BottomSheetConfig>,
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) {
    suspend operator fun invoke() {
        viewModel.hideSheet(stateRef.element)
        sheetState.hide()
        onHidden()
    }
}
