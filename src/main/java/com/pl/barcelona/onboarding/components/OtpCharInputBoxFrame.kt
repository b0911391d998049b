/*
 * Draws the 52.dp square, centred frame around one OTP character box. The 1.dp rounded border
 * reads the shared focused state, so it is black while the box is focused and gray otherwise.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class OtpCharInputBoxFrame(
    private val focused: MutableState<Boolean>
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .border(
                    width = 1.dp,
                    color = if (focused.value) Color.Black else Color.Gray,
                    shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
