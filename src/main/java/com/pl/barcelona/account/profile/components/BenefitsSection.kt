/*
 * Renders the profile screen's benefits block, switching with an animated transition between a
 * shimmer skeleton and the real benefit list. BenefitsSection, the only non-private composable
 * here, passes isLoading to AnimatedContent, which shows either BenefitsLoadingState, made of five
 * BenefitLoadingItem rows, or BenefitsContent. BenefitsContent draws a heading row with a see-all
 * link and hands the items to MemberBenefitsList with the landing display cap. User taps leave
 * this file only as ProfileAction values sent through setAction.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.ProfileAction
import com.pl.barcelona.account.profile.ProfileViewModel
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.shimmerPlaceholder
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData

/**
 * Placeholder row that copies a benefit item's layout: a 64 by 52dp image box, two text lines and
 * a round trailing element, each with shimmer.
 */
@Composable
private fun BenefitLoadingItem() {
    Row(
        modifier = Modifier
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier
            .height(52.dp)
            .width(64.dp)
            .clip(RoundedCornerShape(6))
            .shimmerPlaceholder())
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed text gives the shimmer placeholder its width and line height, so both
            // skeleton lines match real entries in size.
            Text(
                text = "Early access to tickets",
                modifier = Modifier.shimmerPlaceholder(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.DarkGray,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = "10% Off Offer",
                modifier = Modifier.shimmerPlaceholder(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = Color.DarkGray,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
        }
        // RoundedCornerShape(100) means 100 percent corners, which turns the 30dp square into a
        // circle.
        Spacer(modifier = Modifier
            .size(30.dp)
            .clip(RoundedCornerShape(100))
            .shimmerPlaceholder())
    }
}

@Composable
private fun BenefitsContent(
    benefitsWidgets: List<BenefitWidgetData>,
    getTitleForCurrentUserTier: (BenefitWidgetData) -> String,
    photoUrls: Map<String, String>,
    setAction: (ProfileAction) -> Unit
) {
    // An empty list draws nothing, so a finished load with no benefits leaves the section blank
    // instead of showing a heading with no items.
    if (benefitsWidgets.isNotEmpty()) {
        Row(
            Modifier
                .padding(top = 28.dp)
                .fillMaxWidth()
        ) {
            ProfileOptionsHeading(
                Modifier.weight(1f),
                R.string.profile_benefits_heading
            )
            // remember keyed on setAction keeps the same lambda across recompositions, so
            // clickable gets a stable onClick; it is rebuilt only when setAction changes.
            val seeAllAction = remember(setAction) {
                { setAction(ProfileAction.OnSeeAllBenefitsPressed(true)) }
            }
            Text(
                text = stringResource(R.string.see_all),
                modifier = Modifier.clickable(onClick = seeAllAction),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.DarkGray,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
        }

        // This item click handler is kept stable the same way, which lets MemberBenefitsList skip
        // work when only the parent recomposes.
        val onBenefitClick = remember(setAction) {
            { item: BenefitWidgetData ->
                setAction(ProfileAction.OnBenefitItemClicked(item))
            }
        }

        // The full list goes in together with MAX_BENEFITS_DISPLAY_LANDING, so trimming to that
        // cap is left to MemberBenefitsList.
        MemberBenefitsList(
            Modifier,
            benefitsWidgets,
            getTitleForCurrentUserTier,
            ProfileViewModel.MAX_BENEFITS_DISPLAY_LANDING,
            photoUrls,
            onBenefitClick
        )
    }
}

@Composable
private fun BenefitsLoadingState() {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 32dp spacer plus the 12dp gaps from spacedBy set the skeleton's vertical rhythm
        // above and between the five rows.
        Spacer(modifier = Modifier.height(32.dp))
        repeat(5) {
            BenefitLoadingItem()
        }
    }
}

@Composable
fun BenefitsSection(
    isLoading: Boolean,
    benefits: List<BenefitWidgetData>,
    getTitleForCurrentUserTier: (BenefitWidgetData) -> String,
    photoUrls: Map<String, String>,
    setAction: (ProfileAction) -> Unit
) {
    // Changing isLoading starts the transition; the lambda's it is the target state for each pane,
    // so the outgoing and incoming panes each render their own branch while both are visible.
    AnimatedContent(
        targetState = isLoading
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (it) {
                BenefitsLoadingState()
            } else {
                BenefitsContent(
                    benefitsWidgets = benefits,
                    getTitleForCurrentUserTier = getTitleForCurrentUserTier,
                    photoUrls = photoUrls,
                    setAction = setAction
                )
            }
        }
    }
}
