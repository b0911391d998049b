/*
 * Every call returns the DiskCache passed in at construction.
 */
package com.torsano.ui.di.modules

import coil.disk.DiskCache

internal class DiskCacheProvider(
    private val diskCache: DiskCache,
) : () -> DiskCache {
    override fun invoke(): DiskCache {
        return diskCache
    }
}
