/*
 * Shows the title view for true and sets it GONE otherwise; does nothing when there is no binding.
 */
package com.torsano.ui.pager

import android.view.View
import app.pager.StoryFragment

suspend fun StoryFragment.VisibilityUpdater(value: Boolean) {
  binding?.titleView?.visibility = if (value) View.VISIBLE else View.GONE
}
