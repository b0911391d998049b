/*
 * Requests an inset dispatch when a view first attaches to a window, removing itself beforehand so
 * it runs only once.
 */
package app.insets

import android.view.View
import androidx.core.view.ViewCompat

class InsetsAttachListener(val mode: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Mode 0 goes through ViewCompat; any other mode calls the view's own method.
        when (mode) {
            0 -> { v.removeOnAttachStateChangeListener(this); ViewCompat.requestApplyInsets(v) }
            else -> { v.removeOnAttachStateChangeListener(this); v.requestApplyInsets() }
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
