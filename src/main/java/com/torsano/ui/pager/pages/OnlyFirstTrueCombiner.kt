/*
 * Yields true only when flag1 is set and the other three flags are clear.
 */
package com.torsano.ui.pager.pages

internal class OnlyFirstTrueCombiner{
    suspend operator fun invoke(flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean): Boolean{
        return flag1 && !flag2 && !flag3 && !flag4
    }
}
