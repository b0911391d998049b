/*
 * Returns DependencyGraph's datasourceManager without calling get() on it.
 */
package com.torsano.ui.search

import di.DependencyGraph

object SharedInstanceGetter : Function0<Any> {
    override fun invoke(): Any {
        return DependencyGraph.getInstance().datasourceManager
    }
}
