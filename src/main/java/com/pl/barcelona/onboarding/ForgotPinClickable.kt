/*
 * Turns a Modifier into a click target for the forgot-PIN text, with no visual press feedback and
 * no accessibility label or role. Each click goes through ForgotPinClickAction to onForgotPin.
 */
package com.pl.barcelona.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Click handling without a ripple indication
internal class ForgotPinClickable(private val onForgotPin: () -> Unit) {
    /**
     * Calls remember, so invoke must run during composition, for example inside Modifier.composed.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Keeping the interaction source in remember means it is created once and reused across
        // recompositions, not rebuilt on every pass.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            mutableInteractionSource,
            indication = null,
            onClickLabel = null,
            role = null,
            onClick = ForgotPinClickAction(onForgotPin)
        )
    }
}
