/*
 * A StoryEvent handler that ignores every event it receives.
 */
package com.torsano.ui.search

import app.di2.StoryEvent

internal object UnitLambda : (StoryEvent) -> Unit {

  override fun invoke(p0: StoryEvent) {
    // no-op
  }
}
