/*
 * Composes ErrorMembershipCard on invoke, passing through the click handler given at construction.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class ErrorMembershipCardContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = ErrorMembershipCard(onClick = onClick)
}
