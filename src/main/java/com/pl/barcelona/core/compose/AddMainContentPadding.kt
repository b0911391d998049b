/*
 * Callback that writes the given offset plus 92 dp into shared height state; for example, 40 dp
 * becomes 132 dp.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class AddMainContentPadding(private val mainContentHeight: MutableState<Dp>) : (Dp) -> Unit{

     override fun invoke(offset: Dp) {
        mainContentHeight.value = Dp(offset.value + 92)
    }
}
