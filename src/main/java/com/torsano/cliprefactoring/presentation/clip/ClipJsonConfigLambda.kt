package com.torsano.cliprefactoring.presentation.clip

import kotlinx.serialization.json.JsonBuilder

/**
 * Sets the builder's ignoreUnknownKeys flag to true and changes nothing else.
 */
object ClipJsonConfigLambda : Function1<JsonBuilder, Unit> {
    override fun invoke(configureJsonBuilder: JsonBuilder) {
        configureJsonBuilder.ignoreUnknownKeys = true
    }
}
