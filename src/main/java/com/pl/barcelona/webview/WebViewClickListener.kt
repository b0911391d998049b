/*
 * Handles clicks on WebViewActivity's buttons. Mode 0 clears hasError, shows the progress bar and
 * reloads pageUrl, and any other mode finishes the activity.
 */
package com.pl.barcelona.webview

import android.view.View
import com.pl.barcelona.core.extensions.show

class WebViewClickListener constructor(private val activity: WebViewActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.hasError = false
                activity.binding.progressBar.show()
                activity.binding.webView.loadUrl(activity.pageUrl)
            }

            else -> activity.finish()
        }
    }
}
