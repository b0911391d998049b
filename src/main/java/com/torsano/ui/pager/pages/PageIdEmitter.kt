/*
 * Forwards each page id into the view model's navigation events, suspending whenever emit
 * suspends.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryViewModel

internal class PageIdEmitter(private val viewModel: StoryViewModel) {
  public suspend operator fun invoke(pageId: String): Unit = viewModel.navigationEvents.emit(pageId)
}
