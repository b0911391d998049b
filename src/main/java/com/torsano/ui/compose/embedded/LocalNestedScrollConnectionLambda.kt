/*
 * Produces a new DefaultNestedScrollConnection on every call, returned as Any.
 */
package com.torsano.ui.compose.embedded

import kotlin.jvm.internal.Lambda

import scroll.DefaultNestedScrollConnection

internal object LocalNestedScrollConnectionLambda : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any = DefaultNestedScrollConnection()
}
