package com.torsano.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Applies modifier only when condition holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this

/** Consumes the pointer changes in the initial pass (PointerInputCollector), so the children do not act on them. */
fun Modifier.collectPointerInput(): Modifier = pointerInput(Unit, PointerInputCollector())
