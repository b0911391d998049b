package com.torsano.ui.di.modules

import coil.disk.b_2

/**
 * Every call returns the disk cache passed in; none is built here.
 */
internal class DiskCacheProvider(
    private val diskCache: b_2,
) : () -> b_2 {
    override fun invoke(): b_2 {
        return diskCache
    }
}
