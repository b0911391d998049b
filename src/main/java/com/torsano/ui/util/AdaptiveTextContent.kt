/*
 * Fits a label into its BoxWithConstraints by choosing a font size. Each composition builds a
 * TextLayoutLambda for the current text and constraints. A remembered ScrollProgressCalculator
 * uses it to search sizes from minFontSize up to the style's size, writes the chosen style into
 * textState and then sets readyState. The Text reads textState, so it first shows whatever style
 * the caller put there and recomposes once the calculator writes.
 */
package com.torsano.ui.util

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

/**
 * Box content of the adaptive label: recomputes the text style whenever [labelText] changes
 * and shows the text with the current style from [textState].
 */
@Composable
fun BoxWithConstraintsScope.AdaptiveTextContent(
  labelText: String,
  textStyle: TextStyle,
  minFontSize: TextUnit,
  textState: MutableState<TextStyle>,
  readyState: MutableState<Boolean>,
  textAlign : TextAlign,
  layoutDirection: LayoutDirection,
  density : Density,
  fontFamilyResolver: FontFamily.Resolver,
  textMeasurer: TextMeasurer,
) {

    val layoutCheck = TextLayoutLambda(
        this,
        labelText,
        textStyle,
        layoutDirection,
        density,
        fontFamilyResolver,
        textMeasurer
    )
    val calculator = remember(textStyle, minFontSize, layoutCheck, textState, readyState) {
        ScrollProgressCalculator(textStyle, minFontSize, layoutCheck, textState, readyState)
    }
    // The calculator itself is the effect block, and the effect reruns it whenever labelText or
    // the calculator instance changes.
    LaunchedEffect(labelText, calculator, calculator)
    Text(
        text = labelText,
        textAlign = textAlign,
        maxLines = 2,
        style = textState.value
    )

}
