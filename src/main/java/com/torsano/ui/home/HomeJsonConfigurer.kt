package com.torsano.ui.home

import Kg.JsonBuilder

/**
 * Json configuration used when encoding the theme argument of [StorytellerHomeFragment].
 */
internal object HomeJsonConfigurer : (JsonBuilder) -> Unit {
    /**
     * Only c is set; every other builder setting is left unchanged.
     */
    override fun invoke(config: JsonBuilder) {
        config.c = true
    }
}
