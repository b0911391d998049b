package com.torsano.ui.di.modules

import imageloader.ImageLoader2

/**
 * Every call returns the ImageLoader2 passed in; none is built here.
 */
internal class ValueProvider(
    private val value: ImageLoader2,
) : () -> ImageLoader2 {
    override fun invoke(): ImageLoader2 {
        return value
    }
}
