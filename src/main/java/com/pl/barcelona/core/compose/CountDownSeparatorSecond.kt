/*
 * Stateless composable lambda object whose only output is a TimeSeparator.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.Composable

object CountDownSeparatorSecond: @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TimeSeparator()
    }
}
