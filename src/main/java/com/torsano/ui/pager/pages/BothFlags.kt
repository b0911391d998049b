/*
 * Suspending predicate that returns true only when both flags are true.
 */
package com.torsano.ui.pager.pages

class BothFlags : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(a: Boolean, b: Boolean): Boolean = a && b
}
