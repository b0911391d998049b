/*
 * Replays ViewUtils.PageOverlay with the captured modifier, passing the captured flags i with bit
 * 1 set instead of the Int given to invoke.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import views.ViewUtils

class VideoPagerOverlayLambda(
 val modifier: Modifier,
 val i: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int
  ) {
    ViewUtils.PageOverlay(modifier ,p1 ,
      updateChangedFlags(i or 1))
  }
}
