/*
 * Triggers the opened effect from composition.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import followable.OpenedEffect

@Composable
fun CopaTabViewModel(onOpenedEffect: () -> Unit) {
    // The callback is passed straight to OpenedEffect.
    OpenedEffect(onOpenedEffect)
}
