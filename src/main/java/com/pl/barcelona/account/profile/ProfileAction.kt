package com.pl.barcelona.account.profile

import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData

/**
 * What the profile screen asks its view model to do. Taps and screen events without data are
 * objects.
 */
sealed class ProfileAction : SsoFlowMarker {
    object OnResumed : ProfileAction()

    object ReloadProfile : ProfileAction()

    object OnManageSociAccountPressed : ProfileAction()

    object OnLinkSociAccountPressed : ProfileAction()

    object OnBackButtonPressed : ProfileAction()

    object OnCloseButtonPressed : ProfileAction()

    object OnPersonalInformationPressed : ProfileAction()

    object OnProfileImagePressed : ProfileAction()

    data class OnSavePersonalInfoPressed(val firstName: String, val lastName: String) : ProfileAction()

    /** A null imgUrl closes the picker without changing the avatar. */
    data class OnSaveAvatarPressed(val imgUrl: String?) : ProfileAction()

    data class OnSeeAllBenefitsPressed(val show: Boolean) : ProfileAction()

    object OnLegalTermsPressed : ProfileAction()

    object OnNotificationSettingsPressed : ProfileAction()

    object OnPrivacyPolicyPressed : ProfileAction()

    object OnLogOutPressed : ProfileAction()

    object OnDeleteAccountPressed : ProfileAction()

    object OnDeleteAccountConfirm : ProfileAction()

    object OnDeleteAccountCancel : ProfileAction()

    object OnManageSubscriptionPressed : ProfileAction()

    data class OnBenefitItemClicked(val data: BenefitWidgetData) : ProfileAction()

    object OnBenefitInfoCloseButtonPressed : ProfileAction()

    /** The benefit's button: its title and the link it opens. */
    data class OnBenefitInfoButtonPressed(val title: String, val link: String) : ProfileAction()

    object OnCookieSettingsPressed : ProfileAction()

    object OnTappedOutsideAvatarPickerOverlay : ProfileAction()

    object OnLoginMethodScreenPresented : ProfileAction()

    object OnLinkSociAccountSsoPagePresented : ProfileAction()
}
