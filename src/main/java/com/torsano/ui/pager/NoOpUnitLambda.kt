/*
 * Lambda(0) declares arity zero to match invoke's empty parameter list, and INSTANCE is shared.
 */
package com.torsano.ui.pager

import kotlin.jvm.internal.Lambda

/**
 * Lambda that does nothing.
 */
class NoOpUnitLambda : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            Unit
        }
        companion object { val INSTANCE = NoOpUnitLambda() }
    }
