/*
 * Joins the six box states into one string and passes it to the verification callback when
 * invoked.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState

internal class ValidOtpSubmitted(private val onValidOtpIntroduced: (String) -> Unit, private val char1: MutableState<String>, private val char2: MutableState<String>, private val char3: MutableState<String>, private val char4: MutableState<String>, private val char5: MutableState<String>, private val char6: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Values are joined as stored, so boxes holding "1","2","","4","5","6" give "12456", with
        // no placeholder for the empty box.
        onValidOtpIntroduced(char1.value + char2.value + char3.value + char4.value + char5.value + char6.value)
    }
}
