/*
 * Lays out one legend entry: a colour square followed by the competition name, centred vertically
 * with 8dp between them.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

@Composable
internal fun TableLegendValue(
  competitionName: String,
  color: Color
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // The caller resolves the colour, so this square needs no resource lookup.
    TableLegendAnnotation(color = color)

    Text(
      text = competitionName,
      style = typography(BarcelonaFont.CONDENSED).bodyLarge
    )
  }
}
