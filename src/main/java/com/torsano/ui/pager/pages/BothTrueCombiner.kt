/*
 * Combines two boolean flags, yielding true only when both are true.
 */
package com.torsano.ui.pager.pages

internal class BothTrueCombiner {

    suspend operator fun invoke(a: Boolean, b: Boolean): Boolean{
        return a && b
    }
}
