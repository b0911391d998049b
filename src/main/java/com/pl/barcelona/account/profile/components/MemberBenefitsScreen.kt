/*
 * Shows a full-screen white overlay with every member benefit, drawn over the profile content.
 * Both the system back gesture and the back button send OnSeeAllBenefitsPressed(false), which the
 * action handler uses to close the overlay. Each benefit's title is picked from the user's tier
 * flags in ProfileScreenState, and taps on an item are passed up as OnBenefitItemClicked.
 */
package com.pl.barcelona.account.profile.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pl.barcelona.account.profile.ProfileAction
import com.pl.barcelona.account.profile.ProfileScreenState
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData

@Composable
fun AllMemberBenefitsOverlay(
    modifier: Modifier = Modifier,
    data: List<BenefitWidgetData>,
    state: ProfileScreenState,
    setAction: (ProfileAction) -> Unit,
) {
    // While this overlay is in composition, the system back press is taken here and sent as the
    // same close action as the back button, rather than reaching outer handlers.
    BackHandler {
        setAction(ProfileAction.OnSeeAllBenefitsPressed(false))
    }

    // The background and tap-swallowing come before the status-bar padding, so the inset strip is
    // also white and blocks taps. The top inset is read in pixels and turned into dp through the
    // current density.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            // Swallows taps so they don't reach the content underneath the overlay
            .clickable(interactionSource = null, indication = null) { }
            .padding(top = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }),
    ) {
        BackButton(
            paddingStartDp = 40.dp,
            whiteColor = false,
            onClick = {
                setAction(ProfileAction.OnSeeAllBenefitsPressed(false))
            },
        )
        MemberBenefitsList(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            data = data,
            getTitleForCurrentUserTier = {
                it.params.let { params ->
                    when {
                        // Soci is checked before premium, so a state with both flags set shows the
                        // socio title. If the tier-specific title is null, the plain title is
                        // used.
                        state.isSoci -> params.socioInfoTitle ?: params.title
                        state.isPremium -> params.premiumInfoTitle ?: params.title
                        else -> params.title
                    }
                }
            },
            photoUrls = state.widgetPhotoUrls,
            onClick = {
                setAction(ProfileAction.OnBenefitItemClicked(it))
            },
        )
    }
}

@Preview
@Composable
fun AllMemberBenefitsOverlayPreview() {
    // The no-op setAction means taps and back presses in the preview change nothing.
    AllMemberBenefitsOverlay(
        data = MemberBenefitsList.demoData,
        state = ProfileScreenState(),
        setAction = { },
    )
}
