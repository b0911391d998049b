package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState

internal class OtpCharInputBoxValueFilter(
    private val onValueChange: (String) -> Unit,
    private val onPaste: (String) -> Unit,
    private val displayText: MutableState<String>
) : (String) -> Unit {

    override fun invoke(input: String) {
        // Any non-digit rejects the whole input. Empty input passes this check, but no branch
        // below takes it, so clearing is ignored.
        if (!input.all { it.isDigit() }) return

        // A single digit is typed input; six digits are a pasted code
        when (input.length) {
            1 -> {
                onValueChange(input)
                displayText.value = input
            }

            6 -> onPaste(input)
        }
    }
}
