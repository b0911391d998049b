/*
 * Yields true only when both flags are false.
 */
package com.torsano.ui.pager.pages

internal class NeitherTrueCombiner {

    suspend operator fun invoke(a: Boolean, b: Boolean): Boolean{
        return !a && !b
    }
}
