/*
 * Composable slot that shows the day value as a 26 sp score with a background. It reads both the
 * text and the padding from state, so changes to either recompose it.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

class DayScoreContent(private val day: MutableState<String>, private val countDownPadding: MutableState<PaddingValues>): @Composable () -> Unit{

    @Composable
    override fun invoke() {
        ScoreText(day.value, drawBackground = true, scoreSize = 26.sp, countDownPadding.value)
    }
}
