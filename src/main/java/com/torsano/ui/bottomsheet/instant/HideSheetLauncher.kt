/*
 * Turns the suspending hide sequence into a plain no-argument callback that fits where a click
 * handler is expected. Each call launches a new coroutine on the given scope and returns at once,
 * and the sequence stops if that scope is cancelled.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import state.singleton.InstantSheetViewModel

internal class HideSheetLauncher(
    private val scope: CoroutineScope,
    private val viewModel: InstantSheetViewModel,
    private val stateRef: Ref.ObjectRef<BottomSheetConfig>,
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            HideSheetSuspend(
                viewModel,
                stateRef,
                sheetState,
                onHidden
            ).invoke()
        }
    }
}
