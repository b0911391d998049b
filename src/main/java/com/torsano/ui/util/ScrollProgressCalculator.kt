/*
 * Finds the largest whole font size between minTextSize and the style's size at which the text
 * still fits, by binary search over the layout check, then stores the scaled style and marks it
 * ready. minTextSize must not exceed the style's font size, so that sizes holds at least one
 * entry.
 */
package com.torsano.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.CoroutineScope
import app.support.scaleTextStyle

class ScrollProgressCalculator(
    private val text : TextStyle,
    private val minTextSize : TextUnit,
    private val layoutFactory : TextLayoutLambda,
    private val progressState: MutableState<TextStyle>,
    private val readyState : MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit  {
  override suspend fun invoke(
      coroutineScope: CoroutineScope
  ) {

    val minFontSize = minTextSize.value.toInt()
    val maxFontSize = text.fontSize.value.toInt()
    val sizes = (minFontSize..maxFontSize).toList()
    val predicate = FractionPredicate(maxFontSize, layoutFactory)

    // Binary search for the last size that the predicate rejects
    val indices = sizes.indices
    // indices.step is 1, so dividing and multiplying by stride leave the indices unchanged.
    val stride = indices.step
    var low = indices.first / stride
    var high = indices.last / stride
    while (low <= high) {
      val mid = (high - low) / 2 + low
      if (predicate(sizes[stride * mid])) {
        high = mid - 1
      } else {
        low = mid + 1
      }
    }

    // If every size overflows, high ends at -1 and index 0, the smallest size, is used.
    val result = (stride * high).takeIf{
      it >= 0
    } ?: 0



    // Example: with sizes 12..20 where 17 and up overflow, the search ends with high 4, giving
    // size 16 and proportion 16/20 = 0.8.
    val proportion = sizes[result]
      .toFloat()/ maxFontSize

    progressState.value = scaleTextStyle(text ,  proportion)
    // Only mark ready after value is set
    readyState.value = true
  }
}
