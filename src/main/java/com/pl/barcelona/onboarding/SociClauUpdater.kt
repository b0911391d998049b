/*
 * Handles text changes in the clau field: it stores the input upper-cased, then reports the
 * current clau and PIN values in that order.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.MutableState

internal class SociClauUpdater(
    private val onSociDataUpdated: (String, String) -> Unit,
    private val sociClauText: MutableState<String>,
    private val sociPinText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        sociClauText.value = it.uppercase()
        onSociDataUpdated(sociClauText.value, sociPinText.value)
    }
}
