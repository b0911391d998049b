/*
 * Shows the progress bar while loading and hides it with GONE otherwise; a null binding throws.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.NativeAdFragment

suspend fun NativeAdFragment.updateProgressVisibility(isLoading: Boolean) {
    binding!!.storytellerContentProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
}
