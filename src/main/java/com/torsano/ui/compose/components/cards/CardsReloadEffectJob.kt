/*
 * Handles one reload request. If the holder's enabled flag is exactly true, onReload runs and the
 * flag is then reset to false, so later calls do nothing until the flag is set again. A false or
 * null flag skips the reload.
 */
package com.torsano.ui.compose.components.cards

import cards.BooleanStateHolder

internal class CardsReloadEffectJob(
    private val reloadRequested: BooleanStateHolder,
    private val onReload: () -> Unit,
) {
    suspend fun invoke() {
        if (reloadRequested.enabled.value == true) {
            onReload()
            reloadRequested.enabled.value = false
        }
    }
}
