/*
 * Provides the building blocks of profile option lists: a bold heading, and rows made of an icon
 * and a title. Both take resource ids rather than strings or painters. Each row runs its callback,
 * wrapped in ProfileOptionsItemClickForwarder, when tapped anywhere in it.
 */
package com.pl.barcelona.account.profile.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The colour of option headings and of the texts that match them. */
internal val optionHeadingColor = Color(0xFF1F1F1F)

/** The title above a group of profile options. */
@Composable
fun ProfileOptionsHeading(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
) {
    // Resolves the string id while composing. The 12 dp vertical padding is added after the
    // caller's modifier.
    Text(
        text = stringResource(text),
        modifier = modifier.padding(vertical = 12.dp),
        color = optionHeadingColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** One option row: icon and title; a tap runs onClick. */
@Composable
fun ProfileOptionsItem(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @DrawableRes painter: Int,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row, including its 16 dp above and below,
    // responds to taps.
    Row(
        modifier = modifier
            .clickable(onClick = ProfileOptionsItemClickForwarder(onClick))
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 24 dp black icon, placed 16 dp before the title by spacedBy.
        Icon(
            painter = painterResource(painter),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Black,
        )
        // Plain 16 sp black text, lighter than the headings' bold 20 sp.
        Text(
            text = stringResource(title),
            color = Color.Black,
            fontSize = 16.sp,
        )
    }
}
