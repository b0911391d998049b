/*
 * Click handler that counts reactions and stops reacting after the current user has tapped ten
 * times.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableIntState

class ForcaBarcaClickAction(
    private val onClick: () -> Unit,
    private val userReactionsCount: MutableIntState,
    private val reactionsCount: MutableIntState,
    private val animationCount: MutableIntState
) : () -> Unit {

    override fun invoke() {
        // Taps are ignored once the user count reaches 10. Below that, onClick runs and all three
        // counters go up by one, so 9 becomes 10 and further taps do nothing.
        if (userReactionsCount.intValue < 10) {
            onClick()
            reactionsCount.intValue++
            userReactionsCount.intValue++
            animationCount.intValue++
        }
    }
}
