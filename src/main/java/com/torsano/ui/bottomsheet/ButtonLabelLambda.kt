package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.v_2
import sheet.buttonFontSize

internal object ButtonLabelLambda : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    // Object, so every use shares one label: text by a fixed id, fixed size and weight.
    Text(
      text = com.uber.rxdogtag.A(currentComposer, 2132018692),
      fontSize = buttonFontSize,
      fontWeight = v_2.j,
    )
  }
}
