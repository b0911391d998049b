package state.singleton

import app.bottomsheet.BottomSheetModel

/**
 * What the instant bottom sheet shows: ReadyState while it opens, Success with the sheet that was
 * found, or EmptyState when there is none.
 */
abstract class InstantSheetState {
    data class Success(val model: BottomSheetModel) : InstantSheetState()

    companion object {
        val ReadyState: InstantSheetState
            get() = state.singleton.ReadyState.INSTANCE

        val EmptyState: InstantSheetState
            get() = state.singleton.EmptyState.INSTANCE
    }
}
