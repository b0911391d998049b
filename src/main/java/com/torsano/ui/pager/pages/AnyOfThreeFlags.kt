/*
 * Suspending predicate that returns true when any of its three flags is true.
 */
package com.torsano.ui.pager.pages

class AnyOfThreeFlags : suspend (Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(a: Boolean, b: Boolean, c: Boolean): Boolean = a || b || c
}
