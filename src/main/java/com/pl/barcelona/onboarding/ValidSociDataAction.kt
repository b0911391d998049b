/*
 * Click callback that reads the clau and PIN from the shared state at the moment of the click and
 * passes them to onValidSociDataIntroduced.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class ValidSociDataAction(
    private val onValidSociDataIntroduced: (String, String) -> Unit,
    private val sociClauText: MutableState<String>,
    private val sociPinText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onValidSociDataIntroduced(sociClauText.value, sociPinText.value)
    }
}
