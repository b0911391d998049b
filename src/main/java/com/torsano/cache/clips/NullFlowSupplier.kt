/*
 * Each call creates a separate state flow that can only ever hold null.
 */
package com.torsano.cache.clips

import kotlinx.coroutines.flow.MutableStateFlow

private val NullFlowSupplier = { MutableStateFlow<Nothing?>(null) }
