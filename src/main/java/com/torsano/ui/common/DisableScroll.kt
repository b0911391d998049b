package com.torsano.ui.common

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** While enabled, the element's own scrolling gives way to the drag effect of NestedScrollModifierFactory. */
fun Modifier.disableScroll(enabled: Boolean, orientation: Orientation): Modifier =
    composed { with(NestedScrollModifierFactory(enabled, orientation)) { Modifier.nestedScrollModifier() } }
