/*
 * Renders one 32dp stat cell of a team row, centred, in the condensed body style.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

@Composable
internal fun TableRowValueText(
  text: String = "",
  isBold: Boolean = false,
) {
  // The 32dp width matches HeaderValueText, so values line up under their headings. isBold, which
  // points cells set, only turns the grey text black.
  Text(
    modifier = Modifier.width(32.dp),
    text = text,
    style = if (isBold) typography(BarcelonaFont.CONDENSED).bodyLarge else typography(BarcelonaFont.CONDENSED).bodyLarge,
    textAlign = TextAlign.Center,
    color = if (isBold) Color.Black else Color(0xFF666666)
  )
}
