/*
 * Stores a modifier and a visibility flag so that CardsLoading can be called again with exactly
 * those values from a composable with no parameters.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CardsLoadingLambda(private val modifier: Modifier, private val visible: Boolean, private val changed: Int, private val changedFlags: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Re-runs CardsLoading with the captured arguments.
        CardsLoading(modifier, visible)
    }
}
