/*
 * Item key function: for index i it returns players[i].hashCode() plus i.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.content.bio.BioItem

internal class PositionGroupKey(
    private val players: List<BioItem>
) : (Int) -> Any {
    override fun invoke(index: Int) = players[index].hashCode() + index
}
