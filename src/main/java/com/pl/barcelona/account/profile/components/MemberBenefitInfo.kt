/*
 * Shows a bottom sheet over a dimmed full-screen backdrop that describes one member benefit,
 * choosing its title, discount code, description and button from the widget's params by membership
 * tier. The premium flag is checked before the soci flag in every branch, so a user flagged as
 * both sees premium content. The system back key, taps on the backdrop and the close row all call
 * onDismiss. The action button reports through onButtonClick and leaves navigation to the caller.
 * The only local state is whether the copy icon has been pressed, which swaps its drawable.
 */
package com.pl.barcelona.account.profile.components

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.LargePortFortePrimaryButton
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity

/**
 * Holds no visibility state of its own, so the caller must stop composing it when onDismiss fires
 * or the overlay stays on screen.
 */
@Composable
fun MemberBenefitInfoOverlay(
    isPremium: Boolean,
    isSoci: Boolean,
    data: BenefitWidgetData,
    onDismiss: () -> Unit,
    onButtonClick: (Int) -> Unit
) {
    // Kept in remember, so it survives recomposition but resets to false when the overlay leaves
    // composition; nothing sets it back to false while shown, so the confirmed icon stays after
    // the first copy.
    var didPressCopy by remember {
        mutableStateOf(false)
    }
    val clipboardManager = LocalClipboardManager.current
    // Intercepts the system back key only while this overlay is composed, routing it to onDismiss
    // instead of the default back navigation.
    BackHandler { onDismiss() }
    // The elvis covers a tier title that is null. For example, isPremium with a null
    // premiumInfoTitle falls back to params.title, not to socioInfoTitle.
    val title = when {
        isPremium -> data.params.premiumInfoTitle
        isSoci -> data.params.socioInfoTitle
        else -> data.params.title
    } ?: data.params.title
    // Tapping the dimmed backdrop dismisses the overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black.copy(alpha = 0.6f))
            .clickable(interactionSource = null, indication = null) { onDismiss() },
        contentAlignment = Alignment.BottomCenter
    ) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        ComposeColor.White,
                        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                    )
                    .padding(
                        top = 24.dp,
                        bottom = 36.dp
                    )
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The heading is upper-cased here, so it shows in capitals however the params
                // store it; this padding adds to the Column's 16dp horizontal padding.
                CloseButtonRow(
                    Modifier
                        .padding(start = 16.dp)
                        .padding(top = 4.dp, bottom = 12.dp),
                    title.uppercase()
                ) { onDismiss() }

                val premiumDiscountCode = data.params.premiumDiscountCode
                val socioDiscountCode = data.params.socioDiscountCode
                // The code row appears only when a discount code exists for the tier flag that is
                // set; free users never see it.
                if ((premiumDiscountCode != null && isPremium) || (socioDiscountCode != null && isSoci)) {
                    val discountCode = if (isPremium) premiumDiscountCode!! else socioDiscountCode!!
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(
                                ComposeColor(Color.parseColor("#F5F5F5")),
                                shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the code text all the row width left over by the 48dp
                        // copy icon, so the code centres in that space rather than in the full
                        // row.
                        Box(modifier = Modifier.weight(1f)) {
                            // Lets the user long-press and select the code by hand as well as
                            // through the copy icon.
                            SelectionContainer(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = discountCode,
                                    color = ComposeColor.Black,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    style = typography(BarcelonaFont.NORMAL).bodyLarge
                                )
                            }
                        }
                        Icon(
                            painter = painterResource(
                                id =
                                if (!didPressCopy) R.drawable.ic_copy_code else R.drawable.ic_copy_code_confirmed
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .background(
                                    ComposeColor.Black,
                                    shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                                )
                                .padding(12.dp)
                                .composed {
                                    // The modifier is composed so that remember can create the
                                    // interaction source inside the modifier chain; a null
                                    // indication removes the press ripple.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Flips the icon to its confirmed drawable on the next
                                        // recomposition; it records only that the tap happened.
                                        didPressCopy = true
                                        // ClipboardManager takes an AnnotatedString, so the plain
                                        // code is wrapped before it is written.
                                        clipboardManager.setText(AnnotatedString(discountCode))
                                    }
                                }
                                .aspectRatio(1f)
                                .size(48.dp),
                            tint = ComposeColor.White
                        )
                    }
                }

                // Unlike the title, the description has no fallback. For example, isPremium with a
                // null premiumInfoDescription shows no description even when
                // freemiumInfoDescription is set, because the let below skips the Text.
                val description =
                    if (isPremium) data.params.premiumInfoDescription else if (isSoci) data.params.socioInfoDescription else data.params.freemiumInfoDescription
                description?.let {
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                        color = optionHeadingColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = typography(BarcelonaFont.NORMAL).bodyLarge
                    )
                }

                val premiumLink = data.params.premiumButtonLink
                val premiumButtonText = data.params.premiumButtonTitle
                val socioLink = data.params.socioButtonLink
                val socioButtonText = data.params.socioButtonTitle
                // A tier button needs both a link and a title. The link itself is not passed back,
                // only -1, so the caller must read it from data. A premium member whose link is
                // missing gets no button at all, because the last branch requires both flags to be
                // false.
                if (premiumLink != null && premiumButtonText != null && isPremium) {
                    LargePortFortePrimaryButton(
                        text = premiumButtonText,
                        onClick = { onButtonClick(-1) }
                    )

                } else if (socioLink != null && socioButtonText != null && isSoci) {
                    // Reached only when the premium branch did not match; isSoci with isPremium
                    // also true never gets here if the premium link and title exist.
                    LargePortFortePrimaryButton(
                        text = socioButtonText,
                        onClick = { onButtonClick(-1) }
                    )
                } else if (!isPremium && !isSoci) {
                    // Non-members get the button's string resource id passed back
                    LargePortFortePrimaryButton(
                        text = stringResource(R.string.auth_non_auth_button),
                        onClick = {
                            onButtonClick(R.string.auth_non_auth_button)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the premium path: the premium title, the code row and the premium button, with both
 * callbacks doing nothing.
 */
@Preview
@Composable
fun MemberBenefitInfoPreview() {
    // Params are keyed by NamParamKey ids, the same keys BenefitWidgetData reads into its params
    // properties.
    MemberBenefitInfoOverlay(
        isPremium = true,
        isSoci = false,
        data = BenefitWidgetData(
            NamWidgetEntity(
                "Early Access to Tickets", "", mapOf(
                    NamParamKey.PremiumInfoTitle.id to "Early Access to Tickets",
                    NamParamKey.PremiumDescription.id to "Copy and paste this code to use on any football match.",
                    NamParamKey.DisplayForPremium.id to "true",
                    NamParamKey.PremiumButtonLink.id to "link",
                    NamParamKey.PremiumButtonTitle.id to "Go to shop",
                    NamParamKey.PremiumDiscountCode.id to "CULER10"
                )
            ),
            DefaultWidget.INSTANCE
        ),
        onDismiss = {},
        onButtonClick = {}
    )
}
