/*
 * Composable function object that passes its stored flow to ObserveLocalContext on each invoke.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import tvclips.ObserveLocalContext
import kotlinx.coroutines.flow.Flow

class FlowComposableLambda(private val clipsFlow: Flow<Any?>) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ObserveLocalContext(clipsFlow)
    }
}
