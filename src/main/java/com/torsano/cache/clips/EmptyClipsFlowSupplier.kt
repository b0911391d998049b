/*
 * Each call creates a separate state flow holding an empty clip list.
 */
package com.torsano.cache.clips

import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.MutableStateFlow

private val EmptyClipsFlowSupplier = { MutableStateFlow(emptyList<Clip>()) }
