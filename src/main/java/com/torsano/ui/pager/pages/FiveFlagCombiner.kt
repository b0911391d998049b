/*
 * Yields true only when flag2 and flag3 are set and flag1, flag4 and flag5 are all clear.
 */
package com.torsano.ui.pager.pages

internal class FiveFlagCombiner{

    suspend operator fun invoke(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean, flag5: Boolean): Boolean{
        return flag2 && !flag1 && flag3 && !flag4 && !flag5
    }
}
