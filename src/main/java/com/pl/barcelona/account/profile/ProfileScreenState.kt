/*
 * Holds the immutable UI state of the profile screen, starting in a loading state with every
 * dialog flag off and no profile. Derived getters read profileData, so a missing profile yields
 * empty strings and false flags instead of nulls.
 */
package com.pl.barcelona.account.profile

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.domain.sso.UserType
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData
import user.ProfileEntity

data class ProfileScreenState(
    val isLoading: Boolean = true,
    val isLoadingBenefits: Boolean = true,
    val error: ErrorState? = null,
    val showNameChanger: Boolean = false,
    val showAvatarPicker: Boolean = false,
    val showAllBenefits: Boolean = false,
    val showBenefitInfo: Boolean = false,
    val showDeleteAccountConfirm: Boolean = false,
    val isDeleteAccountSuccess: Boolean = false,
    val profileData: ProfileEntity? = null,
    val benefitsWidgets: List<BenefitWidgetData> = emptyList(),
    val widgetPhotoUrls: Map<String, String> = emptyMap(),
    val selectedBenefit: BenefitWidgetData? = null
) : SsoEventMarker {
    /**
     * With profileData null, firstName, lastName and profileImageUrl each fall back to an empty
     * string.
     */
    val firstName get() = profileData?.firstName.orEmpty()
    val lastName get() = profileData?.lastName.orEmpty()
    val profileImageUrl get() = profileData?.photoUrl.orEmpty()

    /**
     * A null profile makes the left side null, which equals neither PREMIUM here nor SOCI below,
     * so both flags are false.
     */
    val isPremium: Boolean
        get() = profileData?.getUserType() == UserType.PREMIUM

    /**
     * Comparing with true turns a null profile into false, so a state without profileData never
     * counts as signed in.
     */
    val isSignedIn: Boolean
        get() = profileData?.hasMemberUuid() == true

    val isSoci: Boolean
        get() = profileData?.getUserType() == UserType.SOCI


}
