/*
 * Draws one Tab for each StandingsTab entry. The tab equal to selectedTab gets a clipped white
 * background and purple content, and the others are transparent with white content. A click
 * reports the tapped tab through onTabSelected, but the row does not change its own selection.
 */
package com.pl.barcelona.matches.standings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

/**
 * Tabs of StandingsTabRow, one per StandingsTab.
 */
@Suppress("all")
internal class StandingsTabRowContent(
    val selectedTab: StandingsTab,
    val onTabSelected: (StandingsTab) -> Unit,
    val shape: Shape,
    val context: Context,
) {
    /**
     * No selection is stored here. The highlighted tab moves only when a new selectedTab is passed
     * in and this content recomposes.
     */
    @Composable
    fun invoke() {
        // Entries are drawn in declaration order, so a tab's position matches its ordinal, and the
        // pager uses that ordinal as its page index. Each title is the string from titleRes,
        // upper-cased.
        StandingsTab.entries.forEach { tab ->
            Tab(
                selected = tab == selectedTab, onClick = { onTabSelected(tab) },
                modifier = Modifier
                    .clip(shape = shape)
                    .background(if (tab == selectedTab) Color.White else Color.Transparent)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 16.dp,
                    ),
                selectedContentColor = Color(context.getColor(
                    R.color.pl_purple)),
                unselectedContentColor = Color.White,
                content = {
                    Text(
                        text = stringResource(id = tab.titleRes).uppercase(),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.5.sp, style = typography(BarcelonaFont.CONDENSED).labelLarge
                    )
                }
            )
        }

    }
}
