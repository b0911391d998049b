package com.torsano.ui.util

import androidx.compose.ui.Modifier

/** Supplies the default empty [Modifier]. */
object DefaultModifierProvider : Function0<Modifier> {
    /**
     * Returns the shared Modifier companion object, not a new instance per call.
     */
    override fun invoke(): Modifier = Modifier
}
