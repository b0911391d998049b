/*
 * Composable slot that shows the second value as a 26 sp score with a background. It reads both
 * the text and the padding from state, so changes to either recompose it with the new value.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

class SecondScoreContent(private val second: MutableState<String>, private val countDownPadding: MutableState<PaddingValues>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScoreText(
            score = second.value,
            drawBackground = true,
            scoreSize = 26.sp,
            paddingValues = countDownPadding.value
        )
    }
}
