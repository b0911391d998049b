package com.torsano.ui.pager

import kotlinx.serialization.json.JsonBuilder

/**
 * Applied to a JsonBuilder; sets its flag c to true.
 */
object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.c = true
    }
}
