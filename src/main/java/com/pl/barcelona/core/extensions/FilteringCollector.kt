/*
 * Wraps a FlowCollector so each value runs action when predicate accepts it, then always goes
 * downstream unchanged, after both finish.
 */
package com.pl.barcelona.core.extensions

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value))
            action(value)
        downstream.emit(value)
    }
}
