/*
 * Click callback for a row's second card, which reports the player at index 1 of the captured
 * chunk when invoked.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.content.bio.BioItem

internal class PositionGroupSecondPlayerClick(
    private val onPlayerClicked: (BioItem) -> Unit,
    private val coupleOrSinglePlayer: List<BioItem>
) : () -> Unit {
    override fun invoke() = onPlayerClicked(coupleOrSinglePlayer[1])
}
