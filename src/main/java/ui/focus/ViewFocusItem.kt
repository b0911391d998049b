/*
 * Wraps an Android View as a focus item that counts as visible only when it is fully on screen and
 * every ancestor is shown. Activating it performs a click, and focus and unfocus do nothing.
 * Equality and hashing follow the wrapped view, so two wrappers of one view count as one item.
 */
package ui.focus

import android.graphics.Rect
import android.view.View

/**
 * compat wrapper of [View]
 *
 * @see ComposeFocusItem
 */
class ViewFocusItem(val view: View) : FloatingPanelItem {

    override fun isVisibleOnScreen(): Boolean {
        var isFullyVisible = false
        val rect = Rect()
        // A view clipped by a parent or the screen edge gets a smaller rect and is rejected; for
        // example, a 200 px tall view with only 150 px visible fails the height check.
        val isVisibleAtAll = view.getGlobalVisibleRect(rect)
        if (isVisibleAtAll
            && view.height == rect.height()
            && view.width == rect.width()
        ) {
            isFullyVisible = true
        }

        if (isFullyVisible) {
            // ensure view & subsequent parents are visible
            var parent = view.parent
            while (parent is View) {
                if (!parent.isShown) {
                    return false
                }
                parent = parent.parent
            }

            if (view.visibility != View.VISIBLE)
                return false
        }

        return isFullyVisible
    }

    override fun focus() {
    }

    override fun unfocus() {
    }

    override fun activate() {
        view.performClick()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ViewFocusItem

        return view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
