/*
 * Click callback that reads the first and last names from the shared state at the moment of the
 * click and passes them to onValidUserDataIntroduced.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class ValidUserDataAction(
    private val onValidUserDataIntroduced: (String, String) -> Unit,
    private val firstNameText: MutableState<String>,
    private val lastNameText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onValidUserDataIntroduced(firstNameText.value, lastNameText.value)
    }
}
