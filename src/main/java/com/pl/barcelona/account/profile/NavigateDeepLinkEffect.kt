/*
 * Wraps the pressed benefit link in a navigation effect. The action must be
 * OnBenefitInfoButtonPressed.
 */
package com.pl.barcelona.account.profile

internal class NavigateDeepLinkEffect(private val action: ProfileAction) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.NavigateDeepLink((action as ProfileAction.OnBenefitInfoButtonPressed).link)
}
