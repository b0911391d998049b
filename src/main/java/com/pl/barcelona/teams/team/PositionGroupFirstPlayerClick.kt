/*
 * Click callback for a row's first card, which reports the first player of the captured chunk,
 * read at click time.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.content.bio.BioItem

internal class PositionGroupFirstPlayerClick(
    private val onPlayerClicked: (BioItem) -> Unit,
    private val coupleOrSinglePlayer: List<BioItem>
) : () -> Unit {
    override fun invoke() = onPlayerClicked(coupleOrSinglePlayer[0])
}
