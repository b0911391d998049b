package com.torsano.ui.di.modules

import kotlinx.serialization.json.JsonBuilder

/**
 * Coerces and ignores what does not fit, reads leniently, prints pretty, and leaves nulls out.
 */
internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(config: JsonBuilder) {
        config.coerceInputValues = true
        config.ignoreUnknownKeys = true
        config.explicitNulls = false
        config.prettyPrint = true
        config.isLenient = true
    }
}
