/*
 * Renders a vertical list of member benefit rows from BenefitWidgetData. MemberBenefitsList trims
 * the input to maxItems, then builds one MemberBenefitsItem per entry: the title comes from the
 * caller's lambda, the subtitle and photoRef come from item.params, and photoRef is looked up in
 * photoUrls. MemberBenefitsItem draws a thumbnail, the uppercased title, an optional subtitle and
 * a chevron, and the whole row is clickable. The companion's demoData feeds the preview at the
 * bottom.
 */
package com.pl.barcelona.account.profile.components

import com.pl.barcelona.nam_data.widgets.BenefitWidgetData
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.DefaultWidget
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

/**
 * The class holds only demoData in its companion. It shares its name with the composable below, so
 * MemberBenefitsList.demoData refers to this class while MemberBenefitsList(...) calls the
 * function.
 */
class MemberBenefitsList {
    companion object {
        /**
         * Three sample widgets with property values stored as strings. The first two set
         * DisplayForPremium to "true" and the third sets DisplayForFreemium.
         */
        val demoData =
            listOf(
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Early Access to Tickets",
                        "",
                        properties =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Early Access to Tickets",
                                NamParamKey.BenefitSubtitle.id to "Exclusive 48Hr Pre-sale",
                                NamParamKey.DisplayForPremium.id to true.toString(),
                            ),
                    ),
                    DefaultWidget.INSTANCE,
                ),
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Football Tickets",
                        "",
                        properties =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Football Tickets",
                                NamParamKey.BenefitSubtitle.id to "10% off",
                                NamParamKey.DisplayForPremium.id to true.toString(),
                            ),
                    ),
                    DefaultWidget.INSTANCE,
                ),
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Basketball Tickets",
                        "",
                        properties =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Basketball Tickets",
                                NamParamKey.BenefitSubtitle.id to "5% off",
                                NamParamKey.DisplayForFreemium.id to true.toString(),
                            ),
                    ),
                    DefaultWidget.INSTANCE,
                ),
            )
    }
}

/**
 * The caller supplies the title through getTitleForCurrentUserTier, so this composable makes no
 * tier choice of its own.
 */
@Composable
fun MemberBenefitsList(
    modifier: Modifier = Modifier,
    data: List<BenefitWidgetData>,
    getTitleForCurrentUserTier: (BenefitWidgetData) -> String,
    maxItems: Int? = null, // Optional limit
    photoUrls: Map<String, String>,
    onClick: (BenefitWidgetData) -> Unit
) {
    // take returns the first n items. With the three demo items, maxItems 2 shows two, 0 shows
    // none and 10 shows all three. A negative value makes take throw IllegalArgumentException.
    val itemsToShow = if (maxItems != null) data.take(maxItems) else data

    // Padding comes before background, so the 8dp margin sits outside the white area. Rows are
    // separated by 12dp.
    Column(
        modifier = modifier
            .padding(8.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The forEach runs in a plain Column, so every item is composed at once with no keys. It
        // suits short lists such as a maxItems preview.
        itemsToShow.forEach { item ->
            val tiers = item.params
            // If photoRef has no entry in photoUrls, the row receives an empty url instead of
            // failing.
            MemberBenefitsItem(
                title = getTitleForCurrentUserTier(item),
                subtitle = tiers.subtitle,
                thumbnailUrl = photoUrls[tiers.photoRef] ?: "",
                onClick = { onClick(item) }
            )
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MemberBenefitsItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    thumbnailUrl: String,
    onClick: () -> Unit
) {
    // composed lets remember run inside the modifier chain, so each row keeps its own interaction
    // source across recompositions. Setting indication to null removes the ripple.
    Row(
        modifier = modifier
            .background(Color.White)
            // Clickable without a ripple indication
            .composed {
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onClick()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail has a fixed size of 64 by 52dp. Clipping before the background rounds both
        // the image and its fill at 6dp, and Fit keeps the whole image visible with the fill
        // showing around it.
        GlideImage(
            model = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .height(52.dp)
                .width(64.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    color = colorResource(id = 2131099878),
                    shape = RoundedCornerShape(6.dp)
                ),
            contentScale = ContentScale.Fit
        )

        // weight(1f) gives the text all the width left between the thumbnail and the chevron,
        // which keeps the chevron at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
        ) {
            // The explicit fontWeight and fontSize take precedence over the values in bodyLarge.
            // uppercase() makes the title capitals whatever the source casing.
            Text(
                text = title.uppercase(),
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
            // A null, empty or whitespace-only subtitle skips the second line, so the title is
            // centered alone.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = Color.Black,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    style = typography(BarcelonaFont.CONDENSED).bodyLarge
                )
            }
        }

        // A 30dp circle in 5% black sits behind the chevron.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(
                    color = Color.Black.copy(alpha = 0.05f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color(android.graphics.Color.parseColor("#1E1E1E")),
            )
        }
    }
}

// --- PREVIEW ---

@Preview
@Composable
fun PremiumBenefitsListPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
    ) {
        // With an empty title lambda and an empty photo map, the preview shows blank titles and
        // unresolved thumbnails. Only the subtitles render text.
        MemberBenefitsList(
            modifier = Modifier,
            data = MemberBenefitsList.demoData,
            getTitleForCurrentUserTier = { "" },
            maxItems = null,
            photoUrls = emptyMap(),
            onClick = { }
        )
    }
}
