/*
 * Applies the same test: the first of four flags is true and the remaining three are false.
 */
package com.torsano.ui.pager.pages

class OnlyFirstFlagOfFourA : suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(a: Boolean, b: Boolean, c: Boolean, d: Boolean): Boolean =
        a && !b && !c && !d
}
