/*
 * Each call creates a separate state flow starting at the empty feed.
 */
package com.torsano.cache.clips

import feeds.ClipFeed
import kotlinx.coroutines.flow.MutableStateFlow

private val DefaultFeedStateSupplier = { MutableStateFlow(ClipFeed.EMPTY) }
