/*
 * Suspending predicate that is true only when the first of four flags is set and the other three
 * are clear.
 */
package com.torsano.ui.pager.pages

class OnlyFirstFlagOfFour : suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(a: Boolean, b: Boolean, c: Boolean, d: Boolean): Boolean =
        a && !b && !c && !d
}
