/*
 * Renders a position group's heading as bold text in DayTextColor, using the labelLarge style of
 * the NORMAL Barcelona font typography. Kotlin's locale-independent uppercase() turns a group
 * named goalkeepers into GOALKEEPERS, and the item scope argument goes unused.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.matches.calendar.DayTextColor

internal class PositionGroupHeader(
    private val position: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItem: LazyItemScope) {
        Text(
            text = position.uppercase(),
            color = DayTextColor,
            fontWeight = FontWeight.Bold,
            style = typography(BarcelonaFont.NORMAL).labelLarge
        )
    }
}
