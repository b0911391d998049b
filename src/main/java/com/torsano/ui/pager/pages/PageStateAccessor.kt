/*
 * Returns the current page state from the lazily held view model and throws if that value is not a
 * StoryPageViewModel.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageFragment
import app.pager.StoryPageViewModel

internal class PageStateAccessor(private val fragment: StoryPageFragment) : Function0<Any> {
  public override fun invoke(): Any =
      (fragment.storyViewModelLazy.`value` as StoryPageViewModel).state.state
}
