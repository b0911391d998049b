package com.torsano.device.contentprovider

import X2.c_2
import javax.inject.Provider
import servicelocator.AppContainer

/**
 * Lazy initializer that returns the locator's cache provider, not a resolved cache.
 */
internal object MemoryCacheProvider : () -> Provider<c_2> {
    override fun invoke(): Provider<c_2> {
        return AppContainer.instance().memoryCacheProvider
    }
}
