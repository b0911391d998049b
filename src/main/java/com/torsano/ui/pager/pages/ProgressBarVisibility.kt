/*
 * Shows or hides the content progress bar; GONE frees the bar's layout space while it is hidden.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryPageFragment

internal class ProgressBarVisibility(private val fragment: StoryPageFragment) {
  public suspend operator fun invoke(visibility: Boolean): Unit {
    fragment.binding.storytellerContentProgressBar.setVisibility(
        if (visibility) View.VISIBLE else View.GONE)
  }
}
