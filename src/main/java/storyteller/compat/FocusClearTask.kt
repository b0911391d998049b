package storyteller.compat

import android.view.ViewGroup
import ui.focus.FocusManager

/**
 * Posted to the focus container to take the focus highlight of [host] off [container]. [kind] is
 * the posting site's tag; every site clears the same way.
 */
class FocusClearTask(
    val kind: Int,
    val host: FocusManager,
    val container: ViewGroup
) : Runnable {
    override fun run() {
        host.highlightView?.let { container.removeView(it) }
    }
}
