/*
 * Each call creates a separate state flow starting with an empty string.
 */
package com.torsano.cache.clips

import kotlinx.coroutines.flow.MutableStateFlow

private val EmptyStringFlowSupplier = { MutableStateFlow("") }
