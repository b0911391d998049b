/*
 * Composes LoadingMembershipCard with no arguments each time invoke runs.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class LoadingMembershipCardContent {
    @Composable
    operator fun invoke() = LoadingMembershipCard()
}
