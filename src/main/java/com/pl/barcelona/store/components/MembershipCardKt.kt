/*
 * Draws membership cards with Jetpack Compose: MembershipCard picks an already-member card or a
 * become-member card, and those cards, along with the loading and error cards, all render through
 * BaseMembershipCard. BaseMembershipCard stacks a background image requested at the card's
 * measured pixel size, a dark gradient, and a bottom-aligned column holding the title, the
 * caller's content and the call-to-action. The become-member content shows the subscription name,
 * price and billing period, followed by a ticked list of benefits. When the privacy flag is set,
 * the call-to-action adds legal text whose tagged ranges open URLs through the navigator and URL
 * provider of the current MembershipFragment.
 */
package com.pl.barcelona.store.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.LocalFragment
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.domain.subscriptions.BillingPeriod
import com.pl.barcelona.store.membership.MembershipFragment
import app.navigation.ActivityNavigator

@Composable
fun MembershipCard(
    title: String,
    membershipData: MembershipData,
    backgroundImageUrl: String,
    benefits: List<String>,
    showPrivacyPolicy: Boolean,
    isMember: Boolean,
    isEnabled: Boolean,
    buttonText: String,
    onClick: () -> Unit,
) {
    // isMember alone picks the variant. The already-member card ignores title, membershipData,
    // benefits, showPrivacyPolicy and isEnabled.
    if (isMember) {
        AlreadyMemberCard(backgroundImageUrl, buttonText, onClick)
    } else if (!isMember) {
        BecomeMemberCard(title, membershipData, backgroundImageUrl, benefits, showPrivacyPolicy, buttonText, isEnabled, onClick)
    }
}

@Composable
internal fun AlreadyMemberCard(
    backgroundImageUrl: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    // Uses the already-member string as the title, so BaseMembershipCard shows it unsplit. It
    // passes a disabled button, no legal text and an empty content slot.
    BaseMembershipCard(
        title = stringResource(id = R.string.membership_already_a_member),
        backgroundImageUrl = backgroundImageUrl,
        buttonText = buttonText,
        showPrivacyPolicy = false,
        isEnabled = false,
        onClick = onClick
    ) {

    }
}

@Composable
internal fun BecomeMemberCard(
    title: String,
    membershipData: MembershipData,
    backgroundImageUrl: String,
    benefits: List<String>,
    showPrivacyPolicy: Boolean,
    buttonText: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // The caller's title, flags and click handler go through unchanged. The content slot adds the
    // price box and one row per benefit between the title and the button.
    BaseMembershipCard(
        title = title,
        backgroundImageUrl = backgroundImageUrl,
        buttonText = buttonText,
        isEnabled = isEnabled,
        showPrivacyPolicy = showPrivacyPolicy,
        onClick = onClick
    ) {
        // Bottom padding separates the price box from the first benefit row. If the benefits list
        // is empty, only this box is shown.
        MembershipInformation(modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(), membershipData)
        // Each benefit becomes a ListItem with a transparent container so the background image and
        // gradient show through. Its tick icon and text are white to match the title.
        benefits.forEach { benefit ->
            ListItem(
                colors = ListItemDefaults.colors(
                    containerColor = Color.Transparent,
                    leadingIconColor = Color.White,
                    headlineColor = Color.White
                ),
                leadingContent = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tick),
                        contentDescription = "Tick icon"
                    )
                },
                headlineContent = { Text(text = benefit) }
            )
        }
    }
}

@Composable
internal fun MembershipCta(
    buttonText: String,
    showPrivacyPolicy: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // The button's enabled state comes straight from isEnabled, so a disabled card still shows
        // its label but cannot be pressed.
        PrimaryButton(
            modifier = Modifier.padding(top = 16.dp),
            text = buttonText,
            enabled = isEnabled,
            onClick = onClick
        )
        if (showPrivacyPolicy) {
            // The cast requires the fragment in LocalFragment to be a MembershipFragment,
            // otherwise it throws. The navigator, URL provider and context are taken from it.
            val membershipFragment = LocalFragment.current as MembershipFragment
            PrivacyPolicyText(
                navigator = membershipFragment.featureNavigator,
                provider = membershipFragment.webUrlProvider,
                context = membershipFragment.requireContext()
            )
        }
    }
}

@Composable
internal fun PrivacyPolicyText(
    color: Color = Color.White.copy(alpha = 0.7f),
    navigator: ActivityNavigator?,
    provider: WebUrlProvider?,
    context: Context,
) {
    val firstLine = stringResource(id = R.string.membership_privacy_policy_text_line1)
    val secondLine = stringResource(id = R.string.membership_privacy_policy_text_line2)
    val privacyPolicyLink = stringResource(id = R.string.membership_privacy_policy_link)
    val termsLink = stringResource(id = R.string.membership_terms_and_conditions_link)
    // Appends a piece of text in the given color, underlined when it is a link
    val baseStyle: AnnotatedString.Builder.(String, Boolean) -> Unit = remember(color) {
        { value, isLink ->
            withStyle(
                SpanStyle(
                    color = color,
                    textDecoration = if (isLink) TextDecoration.Underline else null
                )
            ) {
                append(value)
            }
        }
    }
    val appendSpace: AnnotatedString.Builder.() -> Unit = remember(baseStyle) {
        { baseStyle(" ", false) }
    }
    val text = buildAnnotatedString {
        baseStyle(firstLine, false)
        appendSpace()
        pushStringAnnotation("PRIVACY_POLICY", "PRIVACY_POLICY")
        baseStyle(privacyPolicyLink, true)
        pop()
        appendSpace()
        baseStyle(secondLine, false)
        appendSpace()
        pushStringAnnotation("TERMS_AND_CONDITIONS", "TERMS_AND_CONDITIONS")
        baseStyle(termsLink, true)
        pop()
    }

    // onClick receives the character offset that was tapped. A zero-width query at that offset
    // returns only annotations whose range covers it, so taps on plain text or on the spaces find
    // nothing and do nothing.
    ClickableText(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = typography(BarcelonaFont.NORMAL).labelLarge.copy(lineHeight = 16.sp),
        onClick = { offset ->
            text.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                val url = when (annotation.tag) {
                    "PRIVACY_POLICY" -> provider?.privacyPolicyUrl
                    "TERMS_AND_CONDITIONS" -> provider?.termsUrl
                    else -> null
                }
                // url is null for an unknown tag or when provider is null. A null navigator also
                // skips the call, so with missing dependencies the links do nothing rather than
                // fail.
                if (url != null) {
                    navigator?.openUrl(url)
                }
            }
        }
    )
}

@Composable
internal fun BaseMembershipCard(
    title: String,
    backgroundImageUrl: String,
    showPrivacyPolicy: Boolean,
    buttonText: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Both sizes start at 0, so the first image request asks for width=0&height=0. Once
    // onSizeChanged reports the real size, the state change recomposes and builds a new request.
    val width = remember { mutableStateOf(0) }
    val height = remember { mutableStateOf(0) }
    val cardModifier = Modifier
        .padding(horizontal = 16.dp, vertical = 22.dp).fillMaxSize()
        .onSizeChanged {
            // Sizes are in pixels and measured inside the padding, because this modifier comes
            // after padding. A card measured at 1000 by 1600 produces the query
            // ?width=1000&height=1600 appended to the URL.
            width.value = it.width
            height.value = it.height
        }
        .clip(RoundedCornerShape(16.dp))

    // Children are drawn in order: image, then gradient, then text column. This keeps the white
    // text above the darkened image.
    Box(modifier = cardModifier) {
        val context = LocalContext.current
        // The image is requested at the measured size of the card
        val request = ImageRequest.Builder(context)
            .data("$backgroundImageUrl?width=${width.value}&height=${height.value}")
            .crossfade(true)
            .build()
        // Crop scales the image to cover the whole card and trims any overflow. The clip repeats
        // the card's 16dp corners.
        AsyncImage(
            model = request,
            contentDescription = title,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        // The gradient sits under the column so the bottom-aligned text stays legible over bright
        // images.
        DarkVerticalGradient()
        Column(
            Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The already-member title is left as is. Any other title of exactly two
            // space-separated words is split onto two lines, so "Gold Tier" becomes "GOLD\nTIER".
            // A double space yields an empty third word, so "Gold  Tier" stays on one line.
            val displayedTitle = if (title == stringResource(id = R.string.membership_already_a_member)) {
                title
            } else {
                val titleAsWords = title.split(" ")
                if (titleAsWords.size == 2) {
                    titleAsWords.joinToString("\n")
                } else {
                    title
                }
            }
            Text(
                text = displayedTitle.uppercase(),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White,
                style = typography(BarcelonaFont.CONDENSED).displayLarge.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 48.sp
                )
            )
            // The caller's content is placed between the title and the button. An empty lambda
            // leaves only the title and the button.
            content()
            MembershipCta(
                buttonText = buttonText.uppercase(),
                showPrivacyPolicy = showPrivacyPolicy,
                isEnabled = isEnabled,
                onClick = onClick
            )
        }
    }
}

@Composable
internal fun DarkVerticalGradient() {
    // The five colors are spread evenly from top to bottom, going from fully transparent to solid
    // black. Only the lower part of the card becomes fully dark.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.6f),
                        Color.Black.copy(alpha = 0.7f),
                        Color.Black.copy(alpha = 0.8f),
                        Color.Black
                    )
                )
            )
            .clip(RoundedCornerShape(16.dp))
    )
}

@Composable
internal fun LoadingMembershipCard() {
    // The loading card uses a loading title and a no-op click handler. A progress indicator fills
    // the content slot in place of the price and benefits.
    BaseMembershipCard(
        title = stringResource(id = R.string.membership_loading),
        backgroundImageUrl = "",
        buttonText = "",
        showPrivacyPolicy = false,
        isEnabled = true,
        onClick = {}
    ) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun ErrorMembershipCard(
    onClick: () -> Unit,
) {
    // The error card uses the general error title and a retry label, forwards onClick, and passes
    // the button as disabled.
    BaseMembershipCard(
        title = stringResource(id = R.string.error_general),
        backgroundImageUrl = "",
        buttonText = stringResource(id = R.string.general_retry),
        showPrivacyPolicy = false,
        isEnabled = false,
        onClick = onClick
    ) {

    }
}

@Composable
internal fun MembershipInformation(
    modifier: Modifier = Modifier,
    membershipData: MembershipData
) {
    Column(modifier) {
        // The padding before the border sets the space outside the outline. The padding after it
        // sets the space between the outline and the name and price row.
        Box(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
                .background(Color.Transparent, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                // weight(1f) gives the name all width left over after the price row. A long name
                // is cut to one line with an ellipsis rather than pushing the price off the row.
                Text(
                    text = membershipData.subscriptionName,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography(BarcelonaFont.NORMAL).bodyLarge.copy(fontWeight = FontWeight.Medium)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = membershipData.subscriptionPrice,
                        color = Color.White,
                        style = typography(BarcelonaFont.NORMAL).bodyLarge.copy(fontWeight = FontWeight.Medium)
                    )
                    val context = LocalContext.current
                    // As a when expression used for its value, it must cover every BillingPeriod.
                    // Each value maps to its own suffix string, so Monthly shows the price
                    // followed by " / " and the month text.
                    val billingPeriod = when (membershipData.billingPeriod) {
                        BillingPeriod.Weekly -> context.getString(R.string.price_frequency_week)
                        BillingPeriod.Monthly -> context.getString(R.string.price_frequency_month)
                        BillingPeriod.Quarterly -> context.getString(R.string.price_frequency_quarter)
                        BillingPeriod.SemiAnnual -> context.getString(R.string.price_frequency_half_year)
                        BillingPeriod.Yearly -> context.getString(R.string.price_frequency_year)
                        BillingPeriod.Daily -> context.getString(R.string.price_frequency_day)
                        BillingPeriod.None -> context.getString(R.string.price_frequency_none)
                    }
                    Text(
                        text = " / $billingPeriod",
                        modifier = Modifier.offset(y = (-2).dp),
                        color = Color.White.copy(alpha = 0.7f),
                        style = typography(BarcelonaFont.NORMAL).bodyMedium
                    )
                }
            }
        }
        val caption = membershipData.caption
        // A null caption leaves nothing below the price box, and a non-null caption is shown under
        // it in dimmed white.
        if (caption != null) {
            Text(
                text = caption,
                modifier = modifier.padding(horizontal = 16.dp),
                color = Color.White.copy(alpha = 0.7f),
                style = typography(BarcelonaFont.NORMAL).labelLarge
            )
        }
    }
}
