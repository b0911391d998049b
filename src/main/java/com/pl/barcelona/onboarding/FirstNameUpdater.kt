/*
 * Handles text changes in the first-name field: it stores the input upper-cased, then reports the
 * current first and last names together.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class FirstNameUpdater(
    private val onUserDateUpdated: (String, String) -> Unit,
    private val firstNameText: MutableState<String>,
    private val lastNameText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        firstNameText.value = it.uppercase()
        // The callback receives the stored value, which is upper-cased, so it sees the same text
        // the field now shows.
        onUserDateUpdated(firstNameText.value, lastNameText.value)
    }
}
