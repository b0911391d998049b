/*
 * Holds every argument for MembershipCard and composes it on invoke. isSubscribed is passed on as
 * isMember, and shouldDisplayTermsAndConditions is passed on as showPrivacyPolicy.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class MembershipCardContent(
    private val title: String,
    private val membershipData: MembershipData,
    private val backgroundImageUrl: String,
    private val benefits: List<String>,
    private val shouldDisplayTermsAndConditions: Boolean,
    private val isSubscribed: Boolean,
    private val isPurchasing: Boolean,
    private val buttonText: String,
    private val onClick: () -> Unit,
) {
    /**
     * isEnabled is the negation of isPurchasing, so the button stays disabled for as long as a
     * purchase is marked in progress.
     */
    @Composable
    operator fun invoke() = MembershipCard(
        title = title,
        membershipData = membershipData,
        backgroundImageUrl = backgroundImageUrl,
        benefits = benefits,
        showPrivacyPolicy = shouldDisplayTermsAndConditions,
        isMember = isSubscribed,
        isEnabled = !isPurchasing,
        buttonText = buttonText,
        onClick = onClick,
    )
}
