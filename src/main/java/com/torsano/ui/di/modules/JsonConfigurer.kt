package com.torsano.ui.di.modules

import Kg.JsonBuilder

/**
 * Sets g, c, e and d on the builder and turns b off.
 */
internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(config: JsonBuilder) {
        config.g = true
        config.c = true
        config.b = false
        config.e = true
        config.d = true
    }
}
