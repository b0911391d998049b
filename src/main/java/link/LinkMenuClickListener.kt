/*
 * Handles clicks on the link screen's menu controls, choosing behaviour by the action code fixed
 * at construction. Code 0 opens the more menu, code 1 resets it, and any other code posts EXIT to
 * the view model's events.
 */
package link

import android.view.View
import androidx.core.view.isVisible
import ui.focus.ViewFocusItem
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkEvent

internal class LinkMenuClickListener(private val activity: LinkActivity, private val action: Int) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      0 -> {
        activity.updateNavigationColors()
        activity.binding.apply {
          // Takes the more button out of focus handling and adds the toolbar buttons, so focus can
          // reach them while the menu is open.
          activity.focusManager?.removeItem(ViewFocusItem(storytellerMore))

          activity.focusManager?.let { focusManager ->
            activity.getToolbarButtons().forEach {
              focusManager.addItem(it)
            }
          }

          storytellerDissmissArea.isVisible = true
          storytellerMoreMenu.isVisible = true
        }
      }
      1 -> {
        activity.resetMenu()
      }
      else -> {
        activity.viewModelProvider.value.events.value = LinkEvent.EXIT
      }
    }
  }
}
