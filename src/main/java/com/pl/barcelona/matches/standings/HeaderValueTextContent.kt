package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

/**
 * Column heading cell, 32dp wide like TableRowValueText. The 2dp side padding sits inside that
 * width and leaves 28dp for the text. isBold makes the text black instead of grey.
 */
@Composable
internal fun HeaderValueText(
  text: String = "",
  isBold: Boolean = false,
) {
  Text(
    modifier = Modifier
      .width(32.dp)
      .padding(2.dp, 12.dp),
    text = text,
    style = if (isBold) typography(BarcelonaFont.CONDENSED).bodyLarge else typography(BarcelonaFont.CONDENSED).bodyLarge,
    color = if (isBold) Color.Black else Color(0xFF666666),
    textAlign = TextAlign.Center
  )
}
