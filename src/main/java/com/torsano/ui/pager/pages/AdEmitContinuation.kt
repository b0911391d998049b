/*
 * Resumes by emitting null into the wrapped collector, ignoring the value it receives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.ValueMatchCollector

internal class AdEmitContinuation(private val collector: ValueMatchCollector) {
  public suspend fun resume(`value`: Any?): Unit = collector.emit(null)
}
