package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composer
import com.pl.barcelona.R

private class TwoLeggedLegOneLiveMatchLambda3(private val stage: StandingsLabelBase) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // uppercase() is locale-invariant in Kotlin, so the label's casing never follows device
      // locale rules.
      val str = com.uber.rxdogtag.p_2.A(composer, R.string.first_leg).uppercase()
      detailedHeader(stage, str, composer, 0)
    }
  }
}
