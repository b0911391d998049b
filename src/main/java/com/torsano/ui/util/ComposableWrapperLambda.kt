/*
 * Replays kotlin.collections.y.f with the captured modifier and color, passing changedFlags with
 * bit 1 set; the Int given to invoke is unused.
 */
package com.torsano.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableWrapperLambda(
    val modifier : Modifier,
    val color : Long,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(
      p1: Composer,
      p2: Int,
  ) : Unit {
    kotlin.collections.y.f(modifier , color , p1 , updateChangedFlags(changedFlags or 1))
  }
}
