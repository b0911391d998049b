/*
 * Yields true only when flag1 and flag2 are set and flag3 is clear.
 */
package com.torsano.ui.pager.pages

internal class ThreeFlagCombiner{
    suspend operator fun invoke(flag1: Boolean, flag2: Boolean, flag3: Boolean): Boolean{
        return flag1 && flag2 && !flag3
    }
}
