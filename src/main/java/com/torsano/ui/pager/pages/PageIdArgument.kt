/*
 * Reads the required page id from the fragment arguments and throws IllegalArgumentException when
 * the string is missing.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment

internal class PageIdArgument(private val fragment: StoryEngagementFragment) : Function0<String> {
  public override fun invoke(): String {
    // Throws earlier if no bundle was set.
    val args = fragment.requireArguments()
    return args.getString("ARG_PAGE_ID") ?:
        throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
  }
}
