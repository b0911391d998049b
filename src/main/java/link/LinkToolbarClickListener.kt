/*
 * Handles toolbar clicks on the link screen by action code. Codes 0 and 1 move the web view back
 * or forward and refresh the navigation colours. Code 2 shares the current URL, and any other code
 * opens it in an external browsable app. The secondary constructor defaults to sharing. A missing
 * target app is logged instead of crashing.
 */
package link

import android.content.ActivityNotFoundException
import android.net.Uri
import android.content.Intent
import android.view.View
import com.torsano.ui.link.LinkActivity
import databinding.LinkBinding
import app.factory.ShareLauncher

internal class LinkToolbarClickListener(private val binding: LinkBinding, private val activity: LinkActivity, private val action: Int) : View.OnClickListener {
  constructor(activity: LinkActivity, binding: LinkBinding) : this(binding, activity, action = 2)

  override fun onClick(v: View) {
    when (action) {
      0 -> {
        binding.storytellerWebView.goBack()
        activity.updateNavigationColors()
      }
      1 -> {
        binding.storytellerWebView.goForward()
        activity.updateNavigationColors()
      }
      2 -> {
        try {
          // The menu resets before sharing, so it is closed even when no sharing app is found.
          activity.resetMenu()
          LinkViewModel.share(activity, binding.storytellerWebView.url)
        } catch (e: ActivityNotFoundException) {
          activity.logger.error("Failed to find sharing app ", "Storyteller", e)
        }
      }
      else -> {
        try {
          val uri = binding.storytellerWebView.url
          // With no page loaded the URL is null, and the click then does nothing, leaving the menu
          // open.
          if (uri != null) {
            activity.resetMenu()
            val source = activity.viewModelProvider.value.context
            // CATEGORY_BROWSABLE limits the VIEW intent to activities that accept links opened
            // from a browser.
            ShareLauncher(source.context, null, Intent().apply {
              data = Uri.parse(uri)
              action = Intent.ACTION_VIEW
              addCategory(Intent.CATEGORY_BROWSABLE)
            }).startShare()
          }
        } catch (e: ActivityNotFoundException) {
          activity.logger.error("Failed to find browsing app ", "Storyteller", e)
        }
      }
    }
  }
}
