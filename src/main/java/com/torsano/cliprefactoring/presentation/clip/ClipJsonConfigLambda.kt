package com.torsano.cliprefactoring.presentation.clip

import Kg.e_2

/**
 * Sets the builder's c flag to true and changes nothing else.
 */
object ClipJsonConfigLambda : Function1<e_2, Unit> {
    override fun invoke(configureJsonBuilder: e_2) {
        configureJsonBuilder.c = true
    }
}
