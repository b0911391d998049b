/*
 * Draws the membership card while its content loads. Four rows each pair a white check icon with
 * an empty text line that carries a shimmer, and below them sits a MembershipInformation with its
 * own shimmer. Because it is a parameterless lambda without a wrapping layout, the calling
 * composable arranges these children.
 */
package com.pl.barcelona.store.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.shimmerPlaceholder
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.domain.subscriptions.BillingPeriod

val MembershipCardLambda3 =
    @Composable {
        repeat(4) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no content description, screen readers pass over the check icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = Color.White,
                )
                // The empty string still measures one bodyLarge line, so the shimmer bar has text
                // height and spans 0.7 of the available width.
                Text(
                    text = "",
                    style = typography(BarcelonaFont.NORMAL).bodyLarge,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth(0.7f)
                        .shimmerPlaceholder(),
                    color = Color.White,
                )
            }
        }
        MembershipInformation(
            modifier = Modifier.shimmerPlaceholder(),
            membershipData =
                MembershipData("", "", BillingPeriod.None, null),
        )
    }
