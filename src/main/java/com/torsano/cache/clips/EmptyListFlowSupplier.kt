/*
 * Each call creates a separate state flow holding an untyped empty list.
 */
package com.torsano.cache.clips

import kotlinx.coroutines.flow.MutableStateFlow

private val EmptyListFlowSupplier = { MutableStateFlow(emptyList<Any>()) }
