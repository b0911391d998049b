/*
 * Combines two flags, giving true when at least one is true.
 */
package com.torsano.ui.pager

internal class AnyFlagLambda : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(t1: Boolean, t2: Boolean): Boolean {
        return t1 || t2
    }
}
