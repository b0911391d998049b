/*
 * Observes link-screen LiveData, and the action code decides the payload type. Code 0 treats each
 * value as a LinkEvent and closes the activity with a fade-out. Any other code treats it as
 * LinkData and drives the loading UI. A payload of the wrong type throws ClassCastException.
 */
package link

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.di2.setProgressColor
import com.torsano.R
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkEvent

internal class LinkObserver(private val activity: LinkActivity, private val action: Int) : Observer<Any> {

  override fun onChanged(t: Any) {
    when (action) {
      0 -> {
        (t as LinkEvent)
        activity.finish()
        activity.overridePendingTransition(-1, R.anim.fade_out)
      }
      else -> {
        (t as LinkData).apply {
          val progress = loadingProgress
          activity.binding.apply {
            // Progress of 0 or less starts a load by colouring the bar and loading the URL. For
            // example, 40 shows the bar at 40 with both titles, and 100 also hides the bar and
            // reveals the web view with a transition.
            if (progress > 0) {
              storytellerProgress.progress = progress
              storytellerLinkTitle.isVisible = true
              storytellerLinkSubTitle.isVisible = true
              storytellerProgress.isVisible = true

              if (progress >= 100) {
                TransitionManager.beginDelayedTransition(root, null)
                // isInvisible keeps the bar's layout space, unlike hiding it with isVisible.
                storytellerProgress.isInvisible = true
                storytellerWebView.isVisible = true
                // Drops any touch listener on the root once loading completes.
                root.setOnTouchListener(null)
              }
            } else {
              storytellerProgress.setProgressColor(activity.buildColorScheme().progress)
              storytellerLinkSubTitle.text = url
              storytellerWebView.loadUrl(url)
            }
          }
        }
      }
    }
  }
}
