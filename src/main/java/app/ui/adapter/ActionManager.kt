package app.ui.adapter

/**
 * Told when the retry button of an item's error view is clicked.
 */
interface ActionManager {
    fun onRetryClicked()
}
