/*
 * Runs the pager-state collection whenever the owner's lifecycle reaches the given state, and
 * cancels it when the lifecycle drops below that state.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.pager.flow.StoryVideoPageFragment

internal class CollectWhenStarted(
  private val owner: LifecycleOwner,
  private val state: Lifecycle.State,
  private val fragment: StoryVideoPageFragment,
) {
  public suspend operator fun invoke(): Unit {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not return
    // early.
    owner.repeatOnLifecycle(state) {
      // Each restart builds a fresh collector.
      val coroutine: CollectPagerState = CollectPagerState(fragment)
      coroutine.invoke(this)
    }
  }
}
