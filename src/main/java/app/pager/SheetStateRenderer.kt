/*
 * Composable that draws the bottom sheet for the given state: the model-driven sheet, the
 * delegate's screen, or nothing when the sheet is closed.
 */
package app.pager

import androidx.compose.runtime.Composable
import app.bottomsheet.BottomSheetModel
import com.torsano.Storyteller

@Composable
fun renderSheet(
    state: BottomSheetState,
    onLoadingStateListener: (LoadState) -> Unit,
    onDismiss: (BottomSheetState) -> Unit,
    onRetryClick: (BottomSheetModel) -> Unit
) {
    when (state) {
        is OpenByStorytellerState -> {
            com.uber.rxdogtag.p_2.c(state, onLoadingStateListener, onRetryClick, onDismiss)
        }
        is OpenByDelegateState -> {
            // With no delegate, or no screen from it, nothing is drawn; dismissing reports a fresh
            // closed state.
            Storyteller.storytellerDelegate?.bottomSheetScreen({ state }, { onDismiss(ClosedSheetState()) })?.invoke()
        }
        is ClosedSheetState -> { }
        else -> { }
    }
}
