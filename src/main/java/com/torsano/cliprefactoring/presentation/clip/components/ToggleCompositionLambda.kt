@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.clip.ui.ClipActionButton
import kotlin.jvm.internal.Lambda

class ToggleCompositionLambda(
    private val enabled: Boolean,
    private val selected: () -> Unit,
    private val onToggle: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Incoming flags are ignored; the captured ones get bit 0 set so this re-run is forced.
     */
    override fun invoke(
        composer: Composer,
        rendering: Int
    ) = ClipActionButton(
        enabled,
        selected,
        composer,
        updateChangedFlags(onToggle or 1)
    )
}
