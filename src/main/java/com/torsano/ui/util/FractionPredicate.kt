/*
 * Maps an integer font size to its fraction of maxFontSize (16 of 20 gives 0.8) for the layout
 * check.
 */
package com.torsano.ui.util

class FractionPredicate(
  private val maxFontSize : Int,
  private val fractionCheck : TextLayoutLambda
) : Function1<Int, Boolean> {
  override fun invoke(
    p1: Int
  ): Boolean {
    return fractionCheck(p1 / maxFontSize.toFloat())
  }

}
