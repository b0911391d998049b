/*
 * Lists every effect the profile feature can emit: navigation requests (back, dismiss, opening
 * screens, web views, deep links), a status-bar update, and analytics events for screen views and
 * clicks. Because the class is sealed, a `when` used as an expression must cover each subtype, so
 * adding one means updating those handlers. Effects without data are singleton objects; effects
 * with data are data classes compared by value.
 */
package com.pl.barcelona.account.profile

import com.pl.barcelona.core.base.SsoStepMarker

@Suppress("TooManyFunctions")
sealed class ProfileEffect : SsoStepMarker {
    /**
     * Carries the whole screen state rather than a derived value, so the handler picks what
     * styling to apply.
     */
    data class UpdateStatusBar(
        val state: ProfileScreenState,
    ) : ProfileEffect()

    object GoBack : ProfileEffect()

    object Dismiss : ProfileEffect()

    object OpenLegalTerms : ProfileEffect()

    object OpenPrivacyPolicy : ProfileEffect()

    object OpenLinkSociAccountScreen : ProfileEffect()

    object OpenManageSubscriptionScreen : ProfileEffect()

    object OpenNotificationSettings : ProfileEffect()

    object OpenAppSettings : ProfileEffect()

    object OpenCookieConsents : ProfileEffect()

    data class OpenExternalWebview(
        val url: String,
    ) : ProfileEffect()

    data class NavigateDeepLink(
        val deepLink: String,
    ) : ProfileEffect()

    // Analytics Screen
    object TrackMembershipBenefitsScreen : ProfileEffect()

    object TrackLoginMethodsScreen : ProfileEffect()

    object TrackOnLinkSociAccountSsoPagePresented : ProfileEffect()

    // Analytics Action
    object TrackLogoutClick : ProfileEffect()

    object TrackPersonalInformationClick : ProfileEffect()

    object TrackLoginMethodsAction : ProfileEffect()

    object TrackManageSubscriptionClick : ProfileEffect()

    object TrackAvatarClick : ProfileEffect()

    object TrackOABPressed : ProfileEffect()

    object TrackSeeAllBenefitsClick : ProfileEffect()

    /**
     * The flag lets one click be reported separately for signed-in and signed-out users.
     */
    data class TrackLegalTermsClick(
        val isLoggedIn: Boolean,
    ) : ProfileEffect()

    data class TrackNotificationSettingsClick(
        val isLoggedIn: Boolean,
    ) : ProfileEffect()

    /**
     * fromProfile marks whether the tap happened on the profile screen.
     */
    data class TrackBenefitItemClick(
        val title: String,
        val btnLink: String,
        val fromProfile: Boolean,
    ) : ProfileEffect()

    data class TrackBenefitItemCtaClick(
        val title: String,
        val btnLink: String,
        val fromProfile: Boolean,
    ) : ProfileEffect()

    data class TrackPrivacyPolicyClick(
        val isLoggedIn: Boolean,
    ) : ProfileEffect()

    data class TrackBenefitItemMembershipCtaClick(
        val btnLink: String,
        val fromProfile: Boolean,
    ) : ProfileEffect()

    object TrackLoggedOutNavigation : ProfileEffect()
}
