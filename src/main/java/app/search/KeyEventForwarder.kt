/*
 * Passes each key event of the search filter dialog to its floating panel. It reports the event as
 * handled only when the panel exists and returns true.
 */
package app.search

import android.content.DialogInterface
import android.view.KeyEvent

internal class KeyEventForwarder(private val owner: SearchFilterDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // A null event throws here. A missing panel gives null, which counts as not handled.
        return owner.floatingPanel?.onKeyEvent(event!!) == true
    }
}
