package com.torsano.ui.pager

import kotlinx.serialization.json.JsonBuilder

/**
 * Applied to a JsonBuilder; sets ignoreUnknownKeys to true.
 */
object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
