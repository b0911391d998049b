/*
 * Removes an id's score by publishing a copy of the map without that id, then has the view model
 * recompute the smallest entry. An absent id gives an equal copy.
 */
package com.torsano.ui.compose.components.cards

import cards.SmallestEntryViewModel

internal class SmallestEntryScoreRemover(
    private val receiver: SmallestEntryViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // The map is copied with toMutableMap before the change, so the previously published map
        // is never modified.
        receiver.scores.value =
            receiver.scores.value.toMutableMap().apply {
                this.remove(id)
            }
        receiver.selectSmallest()
    }
}
