/*
 * Resumes by emitting null into the wrapped collector, ignoring the value it receives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.TrueFilterCollector

internal class PollEmitContinuation(private val collector: TrueFilterCollector) {
  public suspend fun resume(`value`: Any?): Unit = collector.emit(null)
}
