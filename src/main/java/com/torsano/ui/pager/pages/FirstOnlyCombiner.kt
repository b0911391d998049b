/*
 * Yields true only when the first flag is set and the second is not.
 */
package com.torsano.ui.pager.pages

internal class FirstOnlyCombiner {

    suspend operator fun invoke(a: Boolean, b: Boolean): Boolean {
        return a && !b
    }
}
