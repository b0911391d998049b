/*
 * Collects the wrapped flow through a CollectedFlow that gets the given nullable-value collector
 * and a new empty AtomicReference on every invocation.
 */
package com.torsano.domain.usecases.analytics

import collectors.CollectedFlow
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstValueCollector<T>(private val flow: Flow<T>) {
    suspend operator fun invoke(collector: FlowCollector<T?>) {
        val reference = AtomicReference<T?>()
        flow.collect(
            CollectedFlow(8, reference, collector)
        )
    }
}
