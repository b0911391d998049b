/*
 * Replays ParameterProcessor.PageIndicator with the captured modifier, ignoring the Int passed to
 * invoke and sending the captured flags i with bit 1 set.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sensor.ParameterProcessor

class VideoPagerIndicatorLambda(
 val modifier : Modifier,
 val i : Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int
  ) : Unit {
    ParameterProcessor.PageIndicator(modifier , p1 ,
      updateChangedFlags(i or 1))
  }
}
