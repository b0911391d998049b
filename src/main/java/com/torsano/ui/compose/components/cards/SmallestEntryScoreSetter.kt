/*
 * Sets or overwrites an id's score by publishing a copied map that holds the new value, then has
 * the view model recompute the smallest entry.
 */
package com.torsano.ui.compose.components.cards

import cards.SmallestEntryViewModel

internal class SmallestEntryScoreSetter(
    private val receiver: SmallestEntryViewModel,
) : (String, Float) -> Unit {
    override fun invoke(
        id: String,
        score: Float,
    ) {
        receiver.scores.value =
            receiver.scores.value.toMutableMap().apply {
                this[id] = score
            }
        // selectSmallest runs after the assignment, so it works on the updated scores, including
        // the new or replaced value.
        receiver.selectSmallest()
    }
}
