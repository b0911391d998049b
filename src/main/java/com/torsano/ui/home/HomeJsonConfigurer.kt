package com.torsano.ui.home

import kotlinx.serialization.json.JsonBuilder

/**
 * Json configuration used when encoding the theme argument of [StorytellerHomeFragment].
 */
internal object HomeJsonConfigurer : (JsonBuilder) -> Unit {
    /**
     * Only ignoreUnknownKeys is set; every other builder setting is left unchanged.
     */
    override fun invoke(config: JsonBuilder) {
        config.ignoreUnknownKeys = true
    }
}
