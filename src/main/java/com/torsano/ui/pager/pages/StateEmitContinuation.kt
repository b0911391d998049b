/*
 * Resumes by emitting null into the wrapped collector, ignoring the value it receives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.DurationScaleCollector

internal class StateEmitContinuation(private val collector: DurationScaleCollector) {
  public suspend fun resume(`value`: Any?): Unit = collector.emit(null)
}
