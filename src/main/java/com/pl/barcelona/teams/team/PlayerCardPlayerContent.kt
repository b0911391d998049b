/*
 * Holds the same three values as a composable lambda, and invoking it renders PlayerCard with the
 * stored modifier, possibly null player and click callback.
 */
package com.pl.barcelona.teams.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drametor.entities.content.bio.BioItem

internal class PlayerCardPlayerContent(
    private val modifier: Modifier,
    private val player: BioItem?,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PlayerCard(modifier, player, onClick)
}
