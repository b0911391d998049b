/*
 * Each call creates a separate state flow starting at the empty clip.
 */
package com.torsano.cache.clips

import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.MutableStateFlow

private val DefaultClipFlowSupplier = { MutableStateFlow(Clip.EMPTY) }
