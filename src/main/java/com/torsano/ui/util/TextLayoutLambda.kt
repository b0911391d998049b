/*
 * Checks whether the label laid out with a scaled style would overflow the enclosing
 * BoxWithConstraints, serving as the predicate for the font-size search in
 * ScrollProgressCalculator.
 */
package com.torsano.ui.util

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.support.scaleTextStyle

/**
 * Measures [text] in the box's constraints with the style scaled by the given fraction
 * and returns a flag of the resulting layout.
 */
class TextLayoutLambda(
    val layoutModifier: BoxWithConstraintsScope,
    val text: String,
    val textStyle : TextStyle,
    val layoutDirection: LayoutDirection,
    val density : Density,
    val fontFamilyResolver: FontFamily.Resolver,
    val textMeasurer: TextMeasurer,
) : (Float) -> Boolean {
  override fun invoke(fontScale: Float) : Boolean {
     // Measures with soft wrap, at most two lines and clipping, against the box's constraints.
     // hasVisualOverflow is true when the text needs more than two lines or exceeds the width or
     // height, so true means the scale is too large.
     return textMeasurer.measure(
      AnnotatedString(text),
      scaleTextStyle(
        textStyle,
        fontScale
      ),
      TextOverflow.Clip,
      true,
      2,
      constraints = layoutModifier.constraints,
      layoutDirection = layoutDirection,
      density = density,
      fontFamilyResolver = fontFamilyResolver,
     ).hasVisualOverflow
  }
}
