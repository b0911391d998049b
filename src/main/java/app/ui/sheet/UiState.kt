package app.ui.sheet

/**
 * Loading state of the page shown in a bottom sheet's web view.
 */
sealed class UiState
