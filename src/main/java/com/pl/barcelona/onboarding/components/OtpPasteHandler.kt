/*
 * Spreads a pasted code across the six box states, one character per box, and then clears focus.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class OtpPasteHandler(private val focusManager: FocusManager, private val char1: MutableState<String>, private val char2: MutableState<String>, private val char3: MutableState<String>, private val char4: MutableState<String>, private val char5: MutableState<String>, private val char6: MutableState<String>) : (String) -> Unit {
    override fun invoke(code: String) {
        val chars = code.toCharArray()

        // Indexes 0 to 5 are read directly, so the input needs at least six characters. For
        // "1234567" the boxes get 1 through 6, and the 7 is dropped.
        char1.value = chars[0].toString()
        char2.value = chars[1].toString()
        char3.value = chars[2].toString()
        char4.value = chars[3].toString()
        char5.value = chars[4].toString()
        char6.value = chars[5].toString()

        focusManager.clearFocus()
    }
}
