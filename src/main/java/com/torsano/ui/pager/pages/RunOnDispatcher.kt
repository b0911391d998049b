/*
 * Runs the poll loader inside coroutineScope, so this call returns only after every child
 * coroutine it launches has finished.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment
import kotlinx.coroutines.coroutineScope

internal class RunOnDispatcher(private val fragment: StoryEngagementFragment) {
  public suspend operator fun invoke(): Unit = coroutineScope {
    val coroutine: PollLoaderCoroutine = PollLoaderCoroutine(fragment)
    coroutine.invoke(this)
  }
}
