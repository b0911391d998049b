/*
 * Handles text changes in the PIN field: it stores the input upper-cased, then reports (clau,
 * pin).
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class SociPinUpdater(
    private val onSociDataUpdated: (String, String) -> Unit,
    private val sociPinText: MutableState<String>,
    private val sociClauText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        sociPinText.value = it.uppercase()
        // Clau comes first even though this class is given the PIN state first.
        onSociDataUpdated(sociClauText.value, sociPinText.value)
    }
}
