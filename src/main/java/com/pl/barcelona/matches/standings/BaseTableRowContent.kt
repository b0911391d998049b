package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared layout for the header and the team rows. It has a flexible leading slot, then six stat
 * cells with five thin dividers between them, then a trailing spacer or divider.
 */
@Composable
internal fun BaseTableRow(
  modifier: Modifier = Modifier,
  matchesPlayedValue: @Composable RowScope.() -> Unit = {},
  winsValue: @Composable RowScope.() -> Unit = {},
  drawsValue: @Composable RowScope.() -> Unit = {},
  losesValue: @Composable RowScope.() -> Unit = {},
  goalDifferenceValue: @Composable RowScope.() -> Unit = {},
  pointsValue: @Composable RowScope.() -> Unit = {},
  isLastItem: Boolean = false,
  shouldPrintBorder: Boolean = false,
  content: @Composable RowScope.(Modifier) -> Unit = {}
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(0.dp)
  ) {
    // Only the leading content gets a weight. It takes whatever width the 197dp stat block and the
    // trailing piece leave.
    content(Modifier.weight(1f))

    // The fixed width keeps the stat block the same size in every row. Six 32dp cells plus five
    // 1dp dividers take 197dp.
    Row(modifier = Modifier.width(197.dp), horizontalArrangement = Arrangement.Center) {
      matchesPlayedValue()

      Divider(
        modifier = Modifier
          .height(20.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )

      winsValue()

      Divider(
        modifier = Modifier
          .height(20.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )

      drawsValue()

      Divider(
        modifier = Modifier
          .height(20.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )

      losesValue()

      Divider(
        modifier = Modifier
          .height(20.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )

      goalDifferenceValue()

      Divider(
        modifier = Modifier
          .height(20.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )

      pointsValue()
    }

    // The header sets shouldPrintBorder and ends with a 1dp blank instead of a divider. Team rows
    // end with a 1dp-high divider, or a 24dp-high one on the last row.
    if (shouldPrintBorder) {
      Spacer(modifier = Modifier.size(1.dp, 0.dp))
    } else {
      Divider(
        modifier = Modifier
          .height(if (isLastItem) 24.dp else 1.dp)
          .width(1.dp)
          .align(Alignment.CenterVertically)
      )
    }
  }
}
