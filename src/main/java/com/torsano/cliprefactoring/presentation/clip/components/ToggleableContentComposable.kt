package com.torsano.cliprefactoring.presentation.clip.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

class ToggleableContentComposable(private val checked: Boolean, private val onCheckedChange: () -> Unit, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs BackHandler again with the arguments captured at construction.
        BackHandler(checked, onCheckedChange)
    }

}
