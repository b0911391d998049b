/*
 * Draws the small coloured square that marks a team's zone in a standings row, filling it with the
 * colour resource of the given AnnotationType and edging it with a thin grey border.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.pl.barcelona.matches.data.AnnotationType

@Composable
internal fun Annotation(
  annotationType: AnnotationType,
) {
  val shape = RoundedCornerShape(4.dp)

  // Background and border share one shape, so the grey outline follows the 4dp rounded corners.
  Box(
    modifier = Modifier
      .size(12.dp)
      .background(
        shape = shape,
        color = Color(LocalContext.current.getColor(annotationType.colorResource))
      )
      .border(
        shape = shape,
        border = BorderStroke(1.dp, Color(0xFFC1C1C1)),
      )
  )
}
