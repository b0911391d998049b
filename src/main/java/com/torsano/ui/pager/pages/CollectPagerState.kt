/*
 * Collects the story view model's navigation events into a MultiCollector bound to the fragment,
 * suspending until collection ends or is cancelled.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment
import app.pager.flow.StoryViewModel
import kotlinx.coroutines.CoroutineScope
import app.timing.MultiCollector

internal class CollectPagerState(private val fragment: StoryVideoPageFragment) {
  /**
   * The cast throws ClassCastException if the lazy value is not a StoryViewModel.
   */
  public suspend operator fun invoke(scope: CoroutineScope): Unit {
    (fragment.videoViewModel.`value` as StoryViewModel).navigationEvents.collect(MultiCollector(fragment, 17))
  }
}
