/*
 * Renders the profile screen from one ProfileScreenState and reports taps as ProfileActions
 * through setAction, without changing any state itself. Overlays therefore appear and disappear
 * only when the state's flags change. A Box stacks a scrolling column of avatar, name and option
 * rows under the overlays. The overlays are drawn after the column, so they sit on top, and the
 * loading spinner is drawn last, above them all. benefitTitle picks each benefit's title by the
 * user's tier, and previewState builds the states that the three previews render.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import com.bumptech.glide.integration.compose.GlideImage
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.ProfileAction
import com.pl.barcelona.account.profile.ProfileScreenState
import com.pl.barcelona.domain.sso.UserType
import com.pl.barcelona.nam.AvatarsGridNamViewModel
import org.joda.time.DateTime
import user.Gender
import user.ProfileEntity

/**
 * The signed-in profile: avatar and name, the benefits, the account and settings options, and the
 * overlays that the state turns on. getViewModel supplies the avatar grid's view model.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    state: ProfileScreenState,
    setAction: (ProfileAction) -> Unit,
    getViewModel: (Class<out ViewModel>) -> ViewModel?,
) {
    // The Box is the stacking parent: children later in this block draw over earlier ones, and the
    // spinner's align(Center) works only because it is a direct child.
    Box(modifier = modifier.fillMaxSize()) {
        // Only this column scrolls; the overlays sit outside it in the Box, so they stay put while
        // the options list scrolls underneath.
        Column(
            modifier = ProfileScreenPaddingModifier(Modifier.fillMaxSize())
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The grey circle shows behind the cropped picture and wherever the picture leaves the
            // circle uncovered; a tap sends OnProfileImagePressed through
            // ProfileScreenClickForwarder.
            GlideImage(
                model = state.profileImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray, CircleShape)
                    .clickable(onClick = ProfileScreenClickForwarder { setAction(ProfileAction.OnProfileImagePressed) }),
                contentScale = ContentScale.Crop,
            )
            // trim drops the joining space when one part is empty, e.g. first name "Ana" and an
            // empty last name give "Ana" rather than "Ana ".
            Text(
                text = "${state.firstName} ${state.lastName}".trim(),
                modifier = Modifier.padding(vertical = 16.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            Column(
                modifier = ProfileScreenCardModifier(Modifier.fillMaxWidth())
                    .padding(horizontal = 24.dp, vertical = 8.dp),
            ) {
                // The section receives the tier-aware title lookup as a lambda, so its titles
                // follow the isSoci and isPremium of the state this screen was composed with.
                BenefitsSection(
                    isLoading = state.isLoadingBenefits,
                    benefits = state.benefitsWidgets,
                    getTitleForCurrentUserTier = { benefitTitle(state, it) },
                    photoUrls = state.widgetPhotoUrls,
                    setAction = setAction,
                )
                ProfileOptionsHeading(Modifier.fillMaxWidth(), R.string.profile_account_heading)
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_personal_information,
                    painter = R.drawable.ic_person,
                    onClick = { setAction(ProfileAction.OnPersonalInformationPressed) },
                )
                HorizontalDivider()
                // Exactly one membership row shows: soci users get the manage row, everyone else
                // the link row, each sending its own action.
                if (state.isSoci) {
                    ProfileOptionsItem(
                        modifier = Modifier.fillMaxWidth(),
                        title = R.string.profile_manage_soci_account,
                        painter = R.drawable.ic_membership,
                        onClick = { setAction(ProfileAction.OnManageSociAccountPressed) },
                    )
                } else {
                    ProfileOptionsItem(
                        modifier = Modifier.fillMaxWidth(),
                        title = R.string.profile_link_soci_account,
                        painter = R.drawable.ic_membership,
                        onClick = { setAction(ProfileAction.OnLinkSociAccountPressed) },
                    )
                }
                // The subscription row brings its own leading divider, so without it the account
                // group ends on its last row instead of on a stray divider.
                if (state.isPremium) {
                    HorizontalDivider()
                    ProfileOptionsItem(
                        modifier = Modifier.fillMaxWidth(),
                        title = R.string.profile_manage_subscription,
                        painter = R.drawable.ic_subscription,
                        onClick = { setAction(ProfileAction.OnManageSubscriptionPressed) },
                    )
                }
                // The top padding separates the settings heading from the account group above it.
                ProfileOptionsHeading(Modifier.fillMaxWidth().padding(top = 16.dp), R.string.profile_settings_heading)
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_notification_settings,
                    painter = R.drawable.ic_notification,
                    onClick = { setAction(ProfileAction.OnNotificationSettingsPressed) },
                )
                HorizontalDivider()
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_cookie_settings,
                    painter = R.drawable.ic_cookie,
                    onClick = { setAction(ProfileAction.OnCookieSettingsPressed) },
                )
                HorizontalDivider()
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_legal_terms,
                    painter = R.drawable.ic_legal,
                    onClick = { setAction(ProfileAction.OnLegalTermsPressed) },
                )
                HorizontalDivider()
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_privacy_policy,
                    painter = R.drawable.ic_privacy,
                    onClick = { setAction(ProfileAction.OnPrivacyPolicyPressed) },
                )
                HorizontalDivider()
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_log_out,
                    painter = R.drawable.ic_logout,
                    onClick = LogOutClickForwarder(setAction),
                )
                HorizontalDivider()
                ProfileOptionsItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_delete_account,
                    painter = R.drawable.ic_delete,
                    onClick = DeleteAccountClickForwarder(setAction),
                )
            }
        }

        // The overlays are independent checks, so several can be on at once, with later ones drawn
        // over earlier ones.
        if (state.showNameChanger) {
            NameChangerOverlay(state.firstName, state.lastName, state.isLoading, setAction)
        }
        // The picker needs an AvatarsGridNamViewModel; if getViewModel returns null or another
        // type, the safe cast gives null and nothing is drawn even though showAvatarPicker is set.
        if (state.showAvatarPicker) {
            (getViewModel(AvatarsGridNamViewModel::class.java) as? AvatarsGridNamViewModel)?.let {
                AvatarPickerOverlay(it, state.isLoading, setAction)
            }
        }
        if (state.showAllBenefits) {
            AllMemberBenefitsOverlay(data = state.benefitsWidgets, state = state, setAction = setAction)
        }
        // A local val can be smart-cast to non-null after the check below, and the button lambda
        // captures this same value.
        val selectedBenefit = state.selectedBenefit
        if (state.showBenefitInfo && selectedBenefit != null) {
            MemberBenefitInfoOverlay(
                isPremium = state.isPremium,
                isSoci = state.isSoci,
                data = selectedBenefit,
                onDismiss = { setAction(ProfileAction.OnBenefitInfoCloseButtonPressed) },
                onButtonClick = {
                    // Members open their tier's link; everyone else is sent to the membership.
                    val params = selectedBenefit.params
                    val link = when {
                        // Premium is tested before soci here, while benefitTitle tests soci first,
                        // so a user flagged as both sees the soci title but follows the premium
                        // link. A tier whose link is null falls back to the membership link.
                        state.isPremium -> params.premiumButtonLink
                        state.isSoci -> params.socioButtonLink
                        else -> null
                    } ?: "fcbapp://membership"
                    setAction(ProfileAction.OnBenefitInfoButtonPressed(params.title, link))
                },
            )
        }
        // onFinish reuses the log-out action, so finishing the confirmation ends the same way a
        // log-out tap does.
        if (state.showDeleteAccountConfirm) {
            DeleteAccountConfirmation(
                onConfirm = { setAction(ProfileAction.OnDeleteAccountConfirm) },
                onDismiss = { setAction(ProfileAction.OnDeleteAccountCancel) },
                onFinish = { setAction(ProfileAction.OnLogOutPressed) },
                isLoading = state.isLoading,
                isSuccess = state.isDeleteAccountSuccess,
            )
        }
        // The spinner is the Box's last child, so it draws above the overlays too; isLoading is
        // also passed into the name, avatar and delete overlays.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** The benefit's title for the user's tier, falling back to its plain title. */
private fun benefitTitle(state: ProfileScreenState, benefit: com.pl.barcelona.nam_data.widgets.BenefitWidgetData): String =
    benefit.params.let { params ->
        when {
            // Soci is checked first, and a missing tier title falls back to the plain title, e.g.
            // a soci user whose socioInfoTitle is null sees params.title.
            state.isSoci -> params.socioInfoTitle ?: params.title
            state.isPremium -> params.premiumInfoTitle ?: params.title
            else -> params.title
        }
    }

/**
 * A null userType leaves profileData null for the signed-out preview; otherwise a fixed profile is
 * built, and the benefits come from the demo list in every case.
 */
private fun previewState(userType: UserType?) = ProfileScreenState(
    isLoading = false,
    isLoadingBenefits = false,
    profileData = userType?.let {
        // The two Boolean arguments compare the type with PREMIUM and SOCI, so FREEMIUM sets
        // neither; the date is the epoch and the gender the first enum value.
        ProfileEntity(
            null, "Adam", "Smith", "adam@example.com", DateTime(0), 0, Gender.values().first(), "", "",
            "preview", "", it == UserType.PREMIUM, it == UserType.SOCI, "", "",
        )
    },
    benefitsWidgets = MemberBenefitsList.demoData,
)

@Preview
@Composable
fun ProfileScreenPreview() {
    ProfileScreen(state = previewState(UserType.FREEMIUM), setAction = PreviewActionSink, getViewModel = PreviewViewModelFactory)
}

@Preview
@Composable
fun ProfileScreenPremiumPreview() {
    ProfileScreen(state = previewState(UserType.PREMIUM), setAction = PremiumPreviewActionSink, getViewModel = PremiumPreviewViewModelFactory)
}

@Preview
@Composable
fun ProfileScreenSignedOutPreview() {
    // With previewState(null), the screen renders with no profile data.
    ProfileScreen(state = previewState(null), setAction = SignedOutPreviewActionSink, getViewModel = SignedOutPreviewViewModelFactory)
}
