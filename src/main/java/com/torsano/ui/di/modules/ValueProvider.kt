package com.torsano.ui.di.modules

import coil.ImageLoader

/**
 * Every call returns the ImageLoader passed in; none is built here.
 */
internal class ValueProvider(
    private val value: ImageLoader,
) : () -> ImageLoader {
    override fun invoke(): ImageLoader {
        return value
    }
}
