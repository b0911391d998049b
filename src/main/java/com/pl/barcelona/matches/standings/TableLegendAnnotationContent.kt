/*
 * Draws the 12dp rounded colour square used in the standings legend.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun TableLegendAnnotation(
  color: Color
) {
  // Unlike the row marker, it takes a ready Color and draws no border.
  Box(
    modifier = Modifier
      .size(12.dp)
      .background(
        shape = RoundedCornerShape(4.dp),
        color = color
      )
  )
}
