package views

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Moves the focus to this view, and tells accessibility services, so that a page just shown is
 * read from its start.
 */
fun View.focusView() {
    requestFocus()
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
