/*
 * Adds onEachFiltered, which relays every upstream value unchanged and runs action on values
 * matching predicate.
 */
package com.pl.barcelona.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.onEachFiltered(
    predicate: suspend (T) -> Boolean,
    action: suspend (T) -> Unit
): Flow<T> = flow {
    this@onEachFiltered.collect(FilteringCollector(this, predicate, action))
}
