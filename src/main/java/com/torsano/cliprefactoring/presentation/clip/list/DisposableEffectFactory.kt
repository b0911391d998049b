/*
 * Supplies a DisposableEffect body that sets nothing up and only stops the view model's watch
 * timer on dispose.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.clip.screen.BraneTraViewModel

class DisposableEffectFactory(
    val viewModel: BraneTraViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * This runs when the effect leaves composition or its keys change.
     */
    override operator fun invoke(DisposableEffect: DisposableEffectScope): DisposableEffectResult =
        DisposableEffect.onDispose { viewModel.stopWatchTimer() }
}
