/*
 * Sets the title text and the theme's text case, and does nothing when there is no binding.
 */
package com.torsano.ui.pager

import app.di2.setTextCase
import app.pager.StoryFragment

suspend fun StoryFragment.TitleUpdater(value: String?) {
  binding?.titleView?.let {
    it.text = value
    it.setTextCase(theme.titleStyle.textCase)
  }
}
