/*
 * Holds the arguments for BaseMembershipCard and composes it on invoke. It passes
 * shouldDisplayTermsAndConditions on as showPrivacyPolicy and hands the caller's content slot
 * straight through.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class BaseMembershipCardContent(
    private val title: String,
    private val backgroundImageUrl: String,
    private val shouldDisplayTermsAndConditions: Boolean,
    private val buttonText: String,
    private val isPurchasing: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    /**
     * The button is enabled only while isPurchasing is false, so a purchase in progress disables
     * it.
     */
    @Composable
    operator fun invoke() = BaseMembershipCard(
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        showPrivacyPolicy = shouldDisplayTermsAndConditions,
        buttonText = buttonText,
        isEnabled = !isPurchasing,
        onClick = onClick,
        content = content,
    )
}
