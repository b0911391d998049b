/*
 * Composable slot that shows the minute value as a 26 sp score with a background. It reads both
 * the text and the padding from state, so changes to either recompose it.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

class MinuteScoreContent(private val minute: MutableState<String>, private val countDownPadding: MutableState<PaddingValues>): @Composable () -> Unit{

    @Composable
    override fun invoke() {
        ScoreText(minute.value, drawBackground = true, scoreSize = 26.sp, countDownPadding.value)
    }
}
