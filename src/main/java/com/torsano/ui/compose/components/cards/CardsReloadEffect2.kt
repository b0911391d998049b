/*
 * Calls CardsReloadEffect again with the captured params, reload flag holder and reload callback.
 * The given flags are replaced by the captured changed mask, with its lowest bit set and passed
 * through updateChangedFlags.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cards.BooleanStateHolder
import cards.CardCollectionParams

internal class CardsReloadEffect2(
    private val params: CardCollectionParams,
    private val listener: BooleanStateHolder,
    private val onReload: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = CardsReloadEffect(params, listener, onReload, composer, updateChangedFlags(changed or 1))
}
