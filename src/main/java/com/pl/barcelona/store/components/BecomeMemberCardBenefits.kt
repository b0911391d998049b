/*
 * Composes the benefit list for the become-member card. Each benefit string becomes its own
 * centred column with a checkmark icon above white body text, and the membership information block
 * follows the last benefit. invoke emits sibling composables rather than one container, so the
 * caller's layout decides how they are arranged.
 */
package com.pl.barcelona.store.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.pl.barcelona.core.compose.typography

internal class BecomeMemberCardBenefits(
    private val benefits: List<String>,
    private val membershipData: MembershipData,
) {
    @Composable
    operator fun invoke() {
        // An empty list emits no columns, leaving only the membership information.
        for (benefit in benefits) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it, and
                // the null contentDescription marks the icon as decorative.
                Icon(
                    painter = painterResource(id = R.drawable.ic_checkmark),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Text(
                    text = benefit,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.White,
                    style = typography(BarcelonaFont.NORMAL).bodyMedium,
                )
            }
        }
        MembershipInformation(membershipData = membershipData)
    }
}
