/*
 * Holds the arguments for BecomeMemberCard and composes it on invoke.
 * shouldDisplayTermsAndConditions becomes showPrivacyPolicy, and isEnabled is the negation of
 * isPurchasing, so the button is disabled while a purchase runs.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class BecomeMemberCardContent(
    private val title: String,
    private val membershipData: MembershipData,
    private val backgroundImageUrl: String,
    private val benefits: List<String>,
    private val shouldDisplayTermsAndConditions: Boolean,
    private val buttonText: String,
    private val isPurchasing: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = BecomeMemberCard(
        title = title,
        membershipData = membershipData,
        backgroundImageUrl = backgroundImageUrl,
        benefits = benefits,
        showPrivacyPolicy = shouldDisplayTermsAndConditions,
        buttonText = buttonText,
        isEnabled = !isPurchasing,
        onClick = onClick,
    )
}
