/*
 * Emits an OnPagerCleared event carrying the stored message into the source's event flow.
 */
package com.torsano.ui.common

import app.di2.EventFlow
import app.di2.OnPagerCleared

class StringFlowEmitter(private val source: EventFlow, private val message: String) {
    suspend fun emit() = source.events.emit(OnPagerCleared(message))
}
