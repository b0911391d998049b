/*
 * Focus callback for one OTP character box. While the box is focused, the shown text is blank.
 * When focus leaves, the shown text goes back to the fixed text, and focused follows isFocused.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class OtpCharInputBoxFocusChange(
    private val text: String,
    private val displayText: MutableState<String>,
    private val focused: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        displayText.value = if (focusState.isFocused) "" else text
        focused.value = focusState.isFocused
    }
}
