/*
 * A Runnable posted with a delay that calls hideProgress on WebViewActivity; both mode branches do
 * the same thing.
 */
package com.pl.barcelona.webview

class WebViewDelayedTask(private val activity: WebViewActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {

            0 -> {
                activity.hideProgress()
            }

            else -> {
                activity.hideProgress()
            }
        }
    }
}
