/*
 * Yields true when either of the two flags is true.
 */
package com.torsano.ui.pager

internal class EitherFlagLambda : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(t1: Boolean, t2: Boolean): Boolean {
        return t1 || t2
    }
}
