/*
 * Returns the graph's memory-cache Provider itself, so callers fetch the cache later via get().
 */
package com.torsano.device.contentprovider

import coil.memory.MemoryCache
import javax.inject.Provider
import di.DependencyGraph

internal object MemoryCacheProvider : () -> Provider<MemoryCache> {
    override fun invoke(): Provider<MemoryCache> {
        return DependencyGraph.getInstance().memoryCacheProvider
    }
}
