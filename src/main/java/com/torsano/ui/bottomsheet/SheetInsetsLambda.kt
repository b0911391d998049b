package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.b0
import androidx.compose.runtime.Composer

// Reads the window insets used for the sheet from the current insets holder.
internal object SheetInsetsLambda : (Composer, Int) -> Any {
  override fun invoke(composer: Composer, changed: Int): Any {
    // The group key must stay constant so recompositions match this same group.
    composer.startReplaceableGroup(222035638)
    val holder = b0.e(composer)
    composer.endReplaceableGroup()
    return holder.f
  }
}
