/*
 * Composes MembershipInformation on invoke with the modifier and membership data held since
 * construction.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MembershipInformationContent(
    private val modifier: Modifier,
    private val membershipData: MembershipData,
) {
    @Composable
    operator fun invoke() = MembershipInformation(modifier = modifier, membershipData = membershipData)
}
