package com.torsano.device.contentprovider

import coil.memory.MemoryCache
import javax.inject.Provider
import di.DependencyGraph as AppContainer

/**
 * Lazy initializer that returns the locator's cache provider, not a resolved cache.
 */
internal object MemoryCacheProvider : () -> Provider<MemoryCache> {
    override fun invoke(): Provider<MemoryCache> {
        return AppContainer.getInstance().memoryCacheProvider
    }
}
