/*
 * Handles text changes in the last-name field: it stores the input upper-cased, then reports the
 * current first and last names in that order.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class LastNameUpdater(
    private val onUserDateUpdated: (String, String) -> Unit,
    private val lastNameText: MutableState<String>,
    private val firstNameText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        lastNameText.value = it.uppercase()
        // The first name comes first even though this class is given the last-name state first, so
        // callers always receive (first, last).
        onUserDateUpdated(firstNameText.value, lastNameText.value)
    }
}
