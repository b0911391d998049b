package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem
import kotlin.jvm.internal.Lambda

class ToggleFlagUpdateOther(
    private val enabled: ComposeFocusItem,
    private val selected: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(
        boolean: Boolean
    ) {
        // State is written first, then the focus item gets the same value.
        selected.value = boolean
        enabled.enabled = boolean
        return
    }
}
