package app.pager

/**
 * State of the pager's bottom sheet: closed, or opened by Storyteller or by the app's delegate.
 */
sealed class BottomSheetState
