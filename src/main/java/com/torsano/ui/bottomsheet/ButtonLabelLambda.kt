/*
 * Row content for a button label that draws one medium-weight Text from a string resource, sized
 * by BottomSheetError.buttonFontSize.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.sheet.BottomSheetError.buttonFontSize

internal object ButtonLabelLambda : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    Text(
      text = stringResource(2132018692),
      fontSize = buttonFontSize,
      fontWeight = FontWeight.Medium,
    )
  }
}
