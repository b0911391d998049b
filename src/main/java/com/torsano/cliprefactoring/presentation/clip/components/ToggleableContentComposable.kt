package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.collections.y

class ToggleableContentComposable(private val checked: Boolean, private val onCheckedChange: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Passes the flags captured at construction with bit 1 set, instead of the incoming flags.
        y.g(checked, onCheckedChange, composer, updateChangedFlags(changed or 1))
    }

}
