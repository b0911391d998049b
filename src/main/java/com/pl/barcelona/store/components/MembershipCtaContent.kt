/*
 * Composes MembershipCta on invoke, using text as the button label and enabling the button only
 * when isPurchasing is false.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class MembershipCtaContent(
    private val text: String,
    private val shouldDisplayTermsAndConditions: Boolean,
    private val isPurchasing: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = MembershipCta(
        buttonText = text,
        showPrivacyPolicy = shouldDisplayTermsAndConditions,
        isEnabled = !isPurchasing,
        onClick = onClick,
    )
}
